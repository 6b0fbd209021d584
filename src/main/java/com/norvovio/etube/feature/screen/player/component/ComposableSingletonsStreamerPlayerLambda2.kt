/*
 * Emits the streamer player's thumb through C.q_2.a after the same early-return check as the
 * slider thumb. The sized modifier first goes through layout.a_2.i with 4, then gets u_2.f and
 * J.e_2.a.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.layout.c_2
import h0.n_2
import o0.u_2

internal object ComposableSingletonsStreamerPlayerLambda2 : (S.B1_2, V.m_2?, Int) -> Unit {

    override fun invoke(it: S.B1_2, composer: V.m_2?, changed: Int) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as V.q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return
            }
        }
        // This is larger than the 25 used by the slider player thumb; the extra call with 4 is
        // what sets the two thumbs apart.
        val size = 30f
        // Padded round thumb drawn as a filled circle
        C.q_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.i(c_2.j(n_2.a, size), 4f), u_2.f,
                J.e_2.a
            ), composer, 0
        )
    }
}
