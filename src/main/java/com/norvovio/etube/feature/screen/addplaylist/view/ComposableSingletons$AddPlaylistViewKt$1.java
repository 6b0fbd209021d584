/*
 * Draws one icon 28 units in size, with an empty description and color u_2.f. The Object form of
 * invoke unboxes the second argument, runs the typed form and returns z_2.a.
 */
package com.norvovio.etube.feature.screen.addplaylist.view;

import J7.z_2;

import S.V_2;

import V.m_2;
import V.q_2;

import W7.e_2;

import h0.n_2;

import o0.u_2;

final class ComposableSingletons$AddPlaylistViewKt$1 implements e_2 {
    public static final ComposableSingletons$AddPlaylistViewKt$1 INSTANCE = new ComposableSingletons$AddPlaylistViewKt$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return z_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Skip recomposition when nothing changed
        if ((changed & 3) == 2) {
            // Only when the low two bits equal 2 is the composer checked. For example, changed = 6
            // gives 6 & 3 = 2 and is checked, while changed = 7 gives 3 and draws at once. If C()
            // is true, P() runs and nothing is drawn.
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.C()) {
                composerImpl.P();
                return;
            }
        }
        u0.e_2 icon = M3.a_2.o();
        long color = u_2.f;
        V_2.b(icon, "", androidx.compose.foundation.layout.c_2.j(n_2.a, 28), color, composer, 3504, 0);
    }

    public ComposableSingletons$AddPlaylistViewKt$1() {}
}
