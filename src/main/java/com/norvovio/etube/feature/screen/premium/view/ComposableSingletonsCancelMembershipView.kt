/*
 * Holds three fixed composable pieces for the cancel-membership view: a 28-size icon tinted with
 * the foreground color and two text labels meant for button rows. Each is a val on an object, so
 * every access returns the same lambda instance instead of building a new one on each
 * recomposition. The text lambdas read the theme tokens from the composer when they run, take the
 * button style and override only its color and weight. The cast to ComposerImpl means the composer
 * passed in must be that type, or the cast throws.
 */
package com.norvovio.etube.feature.screen.premium.view

import androidx.compose.foundation.layout.SizeKt
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Red500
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
object `ComposableSingletons$CancelMembershipViewKt` {
    /**
     * Unlike the text lambdas, this takes no RowScope, so any slot typed (Composer, Int) can hold
     * it; its own Int argument is ignored.
     */
    internal val lambda_1: (Composer, Int) -> Unit = ComposableLambda(
        -524114642, { composer: Composer, _: Int ->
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
     * Both arguments besides the composer are ignored; the label text comes from the CANCEL
     * resource, and copy keeps every other buttonStyle field unchanged.
     */
    internal val lambda_2: (RowScope, Composer, Int) -> Unit = ComposableLambda(
        -1136570322, { _: RowScope, composer: Composer, _: Int ->
            TextKt.Text(
                text = StringResources.stringResource(composer, R.string.CANCEL),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                style = ((composer as ComposerImpl).consume(ThemeLocals.LocalThemeTokens) as ThemeTokens).buttonStyle.copy(
                    color = ColorValues.foreground,
                    fontWeight = FontWeight.Emphasized
                ),
                composer, 0, 0, 65534
            )
        }, false
    )
    /**
     * Same path as the cancel label, but it shows the CONTINUE string in Red500, which sets it
     * apart from the foreground-colored cancel label.
     */
    internal val lambda_3: (RowScope, Composer, Int) -> Unit = ComposableLambda(
        -708880923, { _: RowScope, composer: Composer, _: Int ->
            TextKt.Text(
                text = StringResources.stringResource(composer, R.string.CONTINUE),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                style = ((composer as ComposerImpl).consume(ThemeLocals.LocalThemeTokens) as ThemeTokens).buttonStyle.copy(
                    color = Red500,
                    fontWeight = FontWeight.Emphasized
                ),
                composer, 0, 0, 65534
            )
        }, false
    )
}
