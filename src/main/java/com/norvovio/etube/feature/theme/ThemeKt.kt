package com.norvovio.etube.feature.theme

import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import S.B_2
import S.E_2
import S.X_2
import S.e0_2

/**
 * Fallback for dark mode, used only when dynamicColor is false or the device is below API 31. Only
 * primary, secondary and tertiary are given, so every other role keeps the parameter defaults.
 */
private val DarkColorScheme = E_2.c(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
)

/**
 * Light counterpart of DarkColorScheme, used under the same conditions. Only primary, secondary
 * and tertiary are given, so every other role keeps the parameter defaults.
 */
private val LightColorScheme = E_2.f(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

/**
 * Picks the color scheme for everything in content. Passing darkTheme or dynamicColor explicitly
 * overrides the defaults. The darkTheme default masks the night bits out of uiMode. For example,
 * uiMode 0x21 gives 0x21 and 0x30, which is 0x20, equal to UI_MODE_NIGHT_YES, so the scheme is
 * dark. Because the value is read from LocalConfiguration, a configuration change recomposes the
 * theme with the new default.
 */
@Composable
fun ETubeTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Branch order matters. The dynamic branch is tested first, so darkTheme only picks between
    // the two fixed schemes once dynamic color is off or unavailable.
    val colorScheme = when {
        // Both conditions must hold. With dynamicColor true on a device below API 31, control
        // falls through to the fixed schemes rather than failing.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) {
                // The system color role resources read below are only referenced on API 34 and up.
                // Devices on API 31 to 33 take the else branch, which gets colors from
                // e0_2.j(context) instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // The inverse roles read the opposite mode's resource: inversePrimary uses
                    // system_primary_light and inverseSurface uses system_surface_light. The light
                    // branch mirrors this, so a resource change on one side needs the matching
                    // change on the other. surfaceTint reuses the primary resource.
                    E_2.c(
                        primary = B_2.a.a(
                            context,
                            android.R.color.system_primary_dark
                        ),
                        onPrimary = B_2.a.a(
                            context,
                            android.R.color.system_on_primary_dark
                        ),
                        primaryContainer = B_2.a.a(
                            context,
                            android.R.color.system_primary_container_dark
                        ),
                        onPrimaryContainer = B_2.a.a(
                            context,
                            android.R.color.system_on_primary_container_dark
                        ),
                        inversePrimary = B_2.a.a(
                            context,
                            android.R.color.system_primary_light
                        ),
                        secondary = B_2.a.a(
                            context,
                            android.R.color.system_secondary_dark
                        ),
                        onSecondary = B_2.a.a(
                            context,
                            android.R.color.system_on_secondary_dark
                        ),
                        secondaryContainer = B_2.a.a(
                            context,
                            android.R.color.system_secondary_container_dark
                        ),
                        onSecondaryContainer = B_2.a.a(
                            context,
                            android.R.color.system_on_secondary_container_dark
                        ),
                        tertiary = B_2.a.a(
                            context,
                            android.R.color.system_tertiary_dark
                        ),
                        onTertiary = B_2.a.a(
                            context,
                            android.R.color.system_on_tertiary_dark
                        ),
                        tertiaryContainer = B_2.a.a(
                            context,
                            android.R.color.system_tertiary_container_dark
                        ),
                        onTertiaryContainer = B_2.a.a(
                            context,
                            android.R.color.system_on_tertiary_container_dark
                        ),
                        background = B_2.a.a(
                            context,
                            android.R.color.system_background_dark
                        ),
                        onBackground = B_2.a.a(
                            context,
                            android.R.color.system_on_background_dark
                        ),
                        surface = B_2.a.a(
                            context,
                            android.R.color.system_surface_dark
                        ),
                        onSurface = B_2.a.a(
                            context,
                            android.R.color.system_on_surface_dark
                        ),
                        surfaceVariant = B_2.a.a(
                            context,
                            android.R.color.system_surface_variant_dark
                        ),
                        onSurfaceVariant = B_2.a.a(
                            context,
                            android.R.color.system_on_surface_variant_dark
                        ),
                        surfaceTint = B_2.a.a(
                            context,
                            android.R.color.system_primary_dark
                        ),
                        inverseSurface = B_2.a.a(
                            context,
                            android.R.color.system_surface_light
                        ),
                        inverseOnSurface = B_2.a.a(
                            context,
                            android.R.color.system_on_surface_light
                        ),
                        outline = B_2.a.a(
                            context,
                            android.R.color.system_outline_dark
                        ),
                        outlineVariant = B_2.a.a(
                            context,
                            android.R.color.system_outline_variant_dark
                        ),
                        surfaceBright = B_2.a.a(
                            context,
                            android.R.color.system_surface_bright_dark
                        ),
                        surfaceContainer = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_dark
                        ),
                        surfaceContainerHigh = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_high_dark
                        ),
                        surfaceContainerHighest = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_highest_dark
                        ),
                        surfaceContainerLow = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_low_dark
                        ),
                        surfaceContainerLowest = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_lowest_dark
                        ),
                        surfaceDim = B_2.a.a(
                            context,
                            android.R.color.system_surface_dim_dark
                        ),
                    )
                } else {
                    // This local shadows the Boolean parameter of the same name. Inside this
                    // block, dynamicColor refers to the object returned by e0_2.j, not the flag.
                    val dynamicColor = e0_2.j(context)
                    // Several roles share one field. surfaceTint matches primary (x), while
                    // background, surface and surfaceDim all use s. onBackground, onSurface and
                    // inverseSurface all use g. Changing one of those fields changes every role
                    // that reads it.
                    E_2.c(
                        primary = dynamicColor.x,
                        inversePrimary = dynamicColor.y,
                        onPrimary = dynamicColor.A,
                        primaryContainer = dynamicColor.z,
                        onPrimaryContainer = dynamicColor.w,
                        secondary = dynamicColor.E,
                        secondaryContainer = dynamicColor.G,
                        onSecondary = dynamicColor.H,
                        onSecondaryContainer = dynamicColor.D,
                        tertiary = dynamicColor.L,
                        tertiaryContainer = dynamicColor.N,
                        onTertiary = dynamicColor.O,
                        onTertiaryContainer = dynamicColor.K,
                        surfaceTint = dynamicColor.x,
                        background = dynamicColor.s,
                        onBackground = dynamicColor.g,
                        surface = dynamicColor.s,
                        inverseSurface = dynamicColor.g,
                        surfaceContainer = dynamicColor.q,
                        surfaceContainerHigh = dynamicColor.p,
                        surfaceContainerHighest = dynamicColor.n,
                        onSurface = dynamicColor.g,
                        surfaceVariant = dynamicColor.l,
                        onSurfaceVariant = dynamicColor.i,
                        outline = dynamicColor.j,
                        outlineVariant = dynamicColor.l,
                        surfaceContainerLowest = dynamicColor.t,
                        scrim = dynamicColor.u,
                        surfaceBright = dynamicColor.m,
                        surfaceContainerLow = dynamicColor.r,
                        surfaceDim = dynamicColor.s,
                        inverseOnSurface = dynamicColor.o,
                    )
                }
            } else {
                // Same API 34 gate as the dark branch. Below it, the light scheme is built from
                // e0_2.j(context).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // The first twenty-two arguments are passed by position, so their order must
                    // match the parameters of E_2.f. They follow the same sequence as the named
                    // arguments in the dark branch, from primary through inverseOnSurface. The
                    // fifth slot is therefore inversePrimary, which reads system_primary_dark. The
                    // twentieth slot is surfaceTint, and the last two are inverseSurface and
                    // inverseOnSurface, reading the dark surface resources. Named arguments resume
                    // at outline.
                    E_2.f(
                        B_2.a.a(
                            context,
                            android.R.color.system_primary_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_primary_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_primary_container_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_primary_container_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_primary_dark
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_secondary_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_secondary_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_secondary_container_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_secondary_container_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_tertiary_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_tertiary_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_tertiary_container_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_tertiary_container_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_background_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_background_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_surface_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_surface_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_surface_variant_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_surface_variant_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_primary_light
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_surface_dark
                        ),
                        B_2.a.a(
                            context,
                            android.R.color.system_on_surface_dark
                        ),
                        outline = B_2.a.a(
                            context,
                            android.R.color.system_outline_light
                        ),
                        outlineVariant = B_2.a.a(
                            context,
                            android.R.color.system_outline_variant_light
                        ),
                        surfaceBright = B_2.a.a(
                            context,
                            android.R.color.system_surface_bright_light
                        ),
                        surfaceContainer = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_light
                        ),
                        surfaceContainerHigh = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_high_light
                        ),
                        surfaceContainerHighest = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_highest_light
                        ),
                        surfaceContainerLow = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_low_light
                        ),
                        surfaceContainerLowest = B_2.a.a(
                            context,
                            android.R.color.system_surface_container_lowest_light
                        ),
                        surfaceDim = B_2.a.a(
                            context,
                            android.R.color.system_surface_dim_light
                        ),
                    )
                } else {
                    // This is the same shadowing as in the dark branch. dynamicColor here is the
                    // object returned by e0_2.j.
                    val dynamicColor = e0_2.j(context)
                    // The field picks differ from the dark branch, so the two blocks are not
                    // interchangeable. Dark uses x for primary and y for inversePrimary, and light
                    // swaps them. surfaceTint matches primary (y) here too.
                    E_2.f(
                        primary = dynamicColor.y,
                        inversePrimary = dynamicColor.x,
                        onPrimary = dynamicColor.v,
                        primaryContainer = dynamicColor.w,
                        onPrimaryContainer = dynamicColor.B,
                        secondary = dynamicColor.F,
                        secondaryContainer = dynamicColor.D,
                        onSecondary = dynamicColor.C,
                        onSecondaryContainer = dynamicColor.I,
                        tertiary = dynamicColor.M,
                        tertiaryContainer = dynamicColor.K,
                        onTertiary = dynamicColor.J,
                        onTertiaryContainer = dynamicColor.P,
                        surfaceTint = dynamicColor.y,
                        background = dynamicColor.b,
                        onBackground = dynamicColor.r,
                        surface = dynamicColor.b,
                        inverseSurface = dynamicColor.o,
                        surfaceContainer = dynamicColor.e,
                        surfaceContainerHigh = dynamicColor.f,
                        surfaceContainerHighest = dynamicColor.g,
                        onSurface = dynamicColor.r,
                        surfaceVariant = dynamicColor.g,
                        onSurfaceVariant = dynamicColor.l,
                        outline = dynamicColor.k,
                        outlineVariant = dynamicColor.i,
                        surfaceContainerLowest = dynamicColor.a,
                        scrim = dynamicColor.u,
                        surfaceBright = dynamicColor.b,
                        surfaceContainerLow = dynamicColor.c,
                        surfaceDim = dynamicColor.h,
                        inverseOnSurface = dynamicColor.d
                    )
                }
            }
        }

        // Reached whenever the dynamic branch is skipped, that is, when dynamicColor is false or
        // the SDK is below 31.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    X_2.a(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
