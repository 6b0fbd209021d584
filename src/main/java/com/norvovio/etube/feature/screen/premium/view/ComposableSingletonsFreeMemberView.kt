/*
 * Holds two fixed composable pieces for the free-member view: the same 28-size foreground icon
 * used in the other premium views and an upgrade-to-premium label for a button row. Both are vals
 * on an object, so every access returns the same lambda instance.
 */
package com.norvovio.etube.feature.screen.premium.view

import androidx.compose.foundation.layout.SizeKt
import com.norvovio.etube.R
import font.FontWeight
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

// Each lambda is wrapped with the group key the composer uses to identify it.
object `ComposableSingletons$FreeMemberViewKt` {
    /**
     * Takes no RowScope, so it fits any slot typed (Composer, Int); the size modifier starts from
     * the empty modifier companion, so nothing else is chained onto it.
     */
    internal val lambda_1: (Composer, Int) -> Unit = ComposableLambda(
        1945043656, { composer: Composer, _: Int ->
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
     * Looks up the theme tokens each time it runs, so the label follows the current theme; copy
     * keeps every buttonStyle field except color and weight.
     */
    internal val lambda_2: (RowScope, Composer, Int) -> Unit = ComposableLambda(
        1806021491, { _: RowScope, composer: Composer, _: Int ->
            TextKt.Text(
                text = StringResources.stringResource(composer, R.string.UPGRADE_TO_PREMIUM),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                style = ((composer as ComposerImpl).consume(ThemeLocals.LocalThemeTokens) as ThemeTokens).buttonStyle.copy(
                    color = ColorValues.foreground,
                    fontWeight = FontWeight.Emphasized
                ),
                composer, 0, 0, 65534
            )
        }, false
    )
}
