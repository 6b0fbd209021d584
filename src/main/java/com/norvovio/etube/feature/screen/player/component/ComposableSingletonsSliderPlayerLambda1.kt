/*
 * Emits one thumb element of size 25 through C.q_2.a. It ignores its S.B1_2 argument and may
 * return early after the composer check at the top.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.layout.c_2
import h0.n_2
import o0.u_2

internal object ComposableSingletonsSliderPlayerLambda1 : (S.B1_2, V.m_2?, Int) -> Unit {

    override fun invoke(unused: S.B1_2, composer: V.m_2?, changed: Int) {
        // Masking with 0x11 keeps two bits, and only the pattern 16 leads to the C() check and a
        // possible early return.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as V.q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return
            }
        }
        val size = 25f
        // Round thumb drawn as a filled circle
        C.q_2.a(androidx.compose.foundation.a_2.b(c_2.j(n_2.a, size), u_2.f, J.e_2.a), composer, 0)
    }
}
