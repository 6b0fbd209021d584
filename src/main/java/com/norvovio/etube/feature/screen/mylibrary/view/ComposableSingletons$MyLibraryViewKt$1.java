/*
 * Draws the search icon as a single shared composable body held in INSTANCE. The icon is loaded
 * from the ic_search drawable, sized 28 and tinted with u_2.f, with an empty content description.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import J7.z_2;

import S.V_2;

import V.m_2;
import V.q_2;

import W7.e_2;

import androidx.compose.foundation.layout.c_2;

import com.norvovio.etube.AppResources;

import h0.n_2;

import o0.u_2;

import x6.u0_2;

final class ComposableSingletons$MyLibraryViewKt$1 implements e_2 {
    public static final ComposableSingletons$MyLibraryViewKt$1 INSTANCE = new ComposableSingletons$MyLibraryViewKt$1();

    public ComposableSingletons$MyLibraryViewKt$1() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the second argument with Number.intValue, so any Number subtype is accepted.
        // Passing null throws.
        invoke((m_2) p1, ((Number) p2).intValue());
        return z_2.a;
    }

    public final void invoke(m_2 $composer, int $changed) {
        // Only when the low two bits of $changed equal 2 is skipping considered. For example,
        // $changed 2 gives 2 & 3 = 2 and checks C(), while $changed 3 gives 3 and always draws.
        if (($changed & 3) == 2) {
            q_2 composerImpl = (q_2) $composer;
            if (composerImpl.C()) {
                // nothing changed: skip the rest of the group
                composerImpl.P();
                return;
            }
        }
        t0.b_2 painter = u0_2.D(AppResources.drawable.ic_search, $composer, 0);
        long tint = u_2.f;
        V_2.a(painter, "", c_2.j(n_2.a, 28), tint, $composer, 3504);
    }
}
