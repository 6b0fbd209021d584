/*
 * Picks the Material 3 colour scheme for the app and wraps content in MaterialTheme with it.
 * ETubeTheme first checks whether dynamic colour is requested and the device runs API 31 or later.
 * If so, it builds a wallpaper-based scheme, reading each role straight from the platform's system
 * colour resources on API 34 and up, and using material3's dynamic scheme builders on API 31 to
 * 33. Otherwise it uses one of two static schemes held in private top-level vals. The darkTheme
 * flag, which defaults to the configuration's night mode, picks the dark or light variant in every
 * path. No state is kept between calls, so the dynamic scheme is recomputed each time ETubeTheme
 * recomposes.
 */
package com.norvovio.etube.feature.theme

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * One system colour resource as a Compose Color (material3 reads its dynamic roles the same way).
 */
private fun systemColor(context: Context, id: Int): Color = Color(context.getColor(id))

/**
 * Static dark scheme used when dynamic colour is off or the device is below API 31. Only primary,
 * secondary and tertiary are overridden; every other role keeps darkColorScheme's default value.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
)

/**
 * Static light counterpart of DarkColorScheme, picked under the same conditions when darkTheme is
 * false. Again, only the three accent roles are overridden.
 */
private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

/**
 * The darkTheme default masks uiMode down to its night bits before comparing. For example, uiMode
 * 0x21 (night yes plus normal type) masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES,
 * so the result is true. A value of 0x11 gives 0x10 (night no), so the result is false. Because
 * the value comes from LocalConfiguration, a night-mode change that updates the configuration
 * recomposes the theme with the new value. Callers can force either mode by passing darkTheme
 * explicitly.
 */
@Composable
fun ETubeTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The when takes its first matching branch. Dynamic colour on a capable device therefore
    // overrides the static schemes entirely, and darkTheme is only consulted inside each branch to
    // choose the variant. With dynamicColor true on API 30, the first condition fails and the
    // result falls through to DarkColorScheme or LightColorScheme.
    val colorScheme = when {
        // Both conditions must hold. Passing dynamicColor = false forces the static schemes even
        // on API 31 and later devices, while devices below API 31 always get the static schemes
        // whatever the flag says.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The composition's Context resolves every system colour below, both through
            // systemColor's getColor and through the dynamic scheme builders. The colours
            // therefore come from that context's resources.
            val context = LocalContext.current
            // darkTheme selects whether the _dark or _light system resources serve as the main
            // roles. A caller that passes false on a night-mode device still gets the light set.
            if (darkTheme) {
                // The system color role resources read below are only referenced on API 34 and up.
                // Devices on API 31 to 33 take the else branch, which gets colors from
                // dynamicDarkColorScheme(context) instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Each role is mapped by name to its matching _dark system resource. Three
                    // roles swap to the light side: inversePrimary, inverseSurface and
                    // inverseOnSurface. surfaceTint reuses the same resource as primary. Roles not
                    // passed here, such as error, onError, errorContainer and scrim, keep
                    // darkColorScheme's default values rather than wallpaper-derived ones.
                    darkColorScheme(
                        primary = systemColor(
                            context,
                            android.R.color.system_primary_dark
                        ),
                        onPrimary = systemColor(
                            context,
                            android.R.color.system_on_primary_dark
                        ),
                        primaryContainer = systemColor(
                            context,
                            android.R.color.system_primary_container_dark
                        ),
                        onPrimaryContainer = systemColor(
                            context,
                            android.R.color.system_on_primary_container_dark
                        ),
                        inversePrimary = systemColor(
                            context,
                            android.R.color.system_primary_light
                        ),
                        secondary = systemColor(
                            context,
                            android.R.color.system_secondary_dark
                        ),
                        onSecondary = systemColor(
                            context,
                            android.R.color.system_on_secondary_dark
                        ),
                        secondaryContainer = systemColor(
                            context,
                            android.R.color.system_secondary_container_dark
                        ),
                        onSecondaryContainer = systemColor(
                            context,
                            android.R.color.system_on_secondary_container_dark
                        ),
                        tertiary = systemColor(
                            context,
                            android.R.color.system_tertiary_dark
                        ),
                        onTertiary = systemColor(
                            context,
                            android.R.color.system_on_tertiary_dark
                        ),
                        tertiaryContainer = systemColor(
                            context,
                            android.R.color.system_tertiary_container_dark
                        ),
                        onTertiaryContainer = systemColor(
                            context,
                            android.R.color.system_on_tertiary_container_dark
                        ),
                        background = systemColor(
                            context,
                            android.R.color.system_background_dark
                        ),
                        onBackground = systemColor(
                            context,
                            android.R.color.system_on_background_dark
                        ),
                        surface = systemColor(
                            context,
                            android.R.color.system_surface_dark
                        ),
                        onSurface = systemColor(
                            context,
                            android.R.color.system_on_surface_dark
                        ),
                        surfaceVariant = systemColor(
                            context,
                            android.R.color.system_surface_variant_dark
                        ),
                        onSurfaceVariant = systemColor(
                            context,
                            android.R.color.system_on_surface_variant_dark
                        ),
                        surfaceTint = systemColor(
                            context,
                            android.R.color.system_primary_dark
                        ),
                        inverseSurface = systemColor(
                            context,
                            android.R.color.system_surface_light
                        ),
                        inverseOnSurface = systemColor(
                            context,
                            android.R.color.system_on_surface_light
                        ),
                        outline = systemColor(
                            context,
                            android.R.color.system_outline_dark
                        ),
                        outlineVariant = systemColor(
                            context,
                            android.R.color.system_outline_variant_dark
                        ),
                        surfaceBright = systemColor(
                            context,
                            android.R.color.system_surface_bright_dark
                        ),
                        surfaceContainer = systemColor(
                            context,
                            android.R.color.system_surface_container_dark
                        ),
                        surfaceContainerHigh = systemColor(
                            context,
                            android.R.color.system_surface_container_high_dark
                        ),
                        surfaceContainerHighest = systemColor(
                            context,
                            android.R.color.system_surface_container_highest_dark
                        ),
                        surfaceContainerLow = systemColor(
                            context,
                            android.R.color.system_surface_container_low_dark
                        ),
                        surfaceContainerLowest = systemColor(
                            context,
                            android.R.color.system_surface_container_lowest_dark
                        ),
                        surfaceDim = systemColor(
                            context,
                            android.R.color.system_surface_dim_dark
                        ),
                    )
                } else {
                    // On API 31 to 33, material3 derives the whole dark scheme from the device's
                    // dynamic tonal palette for this context.
                    dynamicDarkColorScheme(context)
                }
            } else {
                // Same API 34 gate as the dark branch. Below it, the light scheme is built from
                // dynamicLightColorScheme(context).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // The first twenty-two arguments are passed by position, so their order must
                    // match the parameters of lightColorScheme. They follow the same sequence as the named
                    // arguments in the dark branch, from primary through inverseOnSurface. The
                    // fifth slot is therefore inversePrimary, which reads system_primary_dark. The
                    // twentieth slot is surfaceTint, and the last two are inverseSurface and
                    // inverseOnSurface, reading the dark surface resources. Named arguments resume
                    // at outline.
                    lightColorScheme(
                        systemColor(
                            context,
                            android.R.color.system_primary_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_primary_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_primary_container_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_primary_container_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_primary_dark
                        ),
                        systemColor(
                            context,
                            android.R.color.system_secondary_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_secondary_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_secondary_container_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_secondary_container_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_tertiary_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_tertiary_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_tertiary_container_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_tertiary_container_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_background_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_background_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_surface_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_surface_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_surface_variant_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_surface_variant_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_primary_light
                        ),
                        systemColor(
                            context,
                            android.R.color.system_surface_dark
                        ),
                        systemColor(
                            context,
                            android.R.color.system_on_surface_dark
                        ),
                        outline = systemColor(
                            context,
                            android.R.color.system_outline_light
                        ),
                        outlineVariant = systemColor(
                            context,
                            android.R.color.system_outline_variant_light
                        ),
                        surfaceBright = systemColor(
                            context,
                            android.R.color.system_surface_bright_light
                        ),
                        surfaceContainer = systemColor(
                            context,
                            android.R.color.system_surface_container_light
                        ),
                        surfaceContainerHigh = systemColor(
                            context,
                            android.R.color.system_surface_container_high_light
                        ),
                        surfaceContainerHighest = systemColor(
                            context,
                            android.R.color.system_surface_container_highest_light
                        ),
                        surfaceContainerLow = systemColor(
                            context,
                            android.R.color.system_surface_container_low_light
                        ),
                        surfaceContainerLowest = systemColor(
                            context,
                            android.R.color.system_surface_container_lowest_light
                        ),
                        surfaceDim = systemColor(
                            context,
                            android.R.color.system_surface_dim_light
                        ),
                    )
                } else {
                    // On API 31 to 33, material3 derives the whole light scheme from the device's
                    // dynamic tonal palette for this context.
                    dynamicLightColorScheme(context)
                }
            }
        }

        // Reached when dynamic colour is off or the API level is below 31. darkTheme alone then
        // chooses between the two static schemes.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // MaterialTheme makes the chosen scheme and the Typography from this package available to
    // content. Composables inside read colours through MaterialTheme.colorScheme, so every colour
    // change here flows to them on recomposition.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
