/*
 * Holds two fixed composable pieces for the VIP premium view: the shared 28-size foreground icon
 * and a cancel-membership label for a button row. Both are vals on an object, so every access
 * returns the same lambda instance.
 */
package com.norvovio.etube.feature.screen.premium.view

import androidx.compose.foundation.layout.SizeKt
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Red500
import graphics.ColorValues
import icons.IconVectors
import lambdas.ComposableLambda
import layout.RowScope
import material.IconKt
import material.TextKt
import material.ThemeLocals
import material.ThemeTokens
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl
import ui.ModifierCompanion
import units.TextSizes

// Each lambda is wrapped with the group key the composer uses to identify it.
object `ComposableSingletons$VipPremiumViewKt` {
    /**
     * Same icon, size and tint as in the other premium views, so changing one copy does not change
     * the others.
     */
    internal val lambda_1: (Composer, Int) -> Unit = ComposableLambda(
        -1975849632, { composer: Composer, _: Int ->
            IconKt.Icon(
                IconVectors.buttonIcon(),
                contentDescription = "",
                modifier = SizeKt.size(ModifierCompanion.INSTANCE, 28),
                tint = ColorValues.foreground,
                composer, 3504, 0
            )
        }, false
    )
    /**
     * Unlike the other labels, this one overrides the font size to 15 sp and leaves buttonStyle's
     * weight as it is, drawing the text in Red500.
     */
    internal val lambda_2: (RowScope, Composer, Int) -> Unit = ComposableLambda(
        1540517445, { _: RowScope, composer: Composer, _: Int ->
            TextKt.Text(
                text = StringResources.stringResource(composer, R.string.CANCEL_MEMBERSHIP),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                style = ((composer as ComposerImpl).consume(ThemeLocals.LocalThemeTokens) as ThemeTokens).buttonStyle.copy(
                    color = Red500,
                    fontSize = TextSizes.sp(15)
                ),
                composer, 0, 0, 65534
            )
        }, false
    )
}
