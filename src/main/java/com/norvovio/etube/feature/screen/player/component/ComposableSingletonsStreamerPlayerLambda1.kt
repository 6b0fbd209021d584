/*
 * Draws the R.drawable.ic_quality icon at size 24 with tint u_2.f through V_2.a, unless the
 * composer check at the top returns early.
 */
package com.norvovio.etube.feature.screen.player.component

import S.V_2
import androidx.compose.foundation.layout.c_2
import com.norvovio.etube.R
import h0.n_2
import o0.u_2
import x6.u0_2

internal object ComposableSingletonsStreamerPlayerLambda1 : (V.m_2?, Int) -> Unit {

    override fun invoke(composer: V.m_2?, changed: Int) {
        // Unlike the thumb lambdas, the mask here is 3 and the pattern is 2, matching a lambda
        // that takes no leading S.B1_2 argument.
        if ((changed and 3) == 2) {
            val composerImpl = composer as V.q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return
            }
        }
        val painter = u0_2.D(R.drawable.ic_quality, composer, 0)
        val tint = u_2.f
        V_2.a(painter, "", c_2.j(n_2.a, 24f), tint, composer, 3504)
    }
}
