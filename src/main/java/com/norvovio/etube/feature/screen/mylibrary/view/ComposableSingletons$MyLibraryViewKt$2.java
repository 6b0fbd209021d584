/*
 * Draws a plus icon at size 30, tinted with u_2.f. The vector named "Filled.Add" is built from
 * explicit path commands on first use and then kept in the static field x5.e_2.c. Later
 * compositions find that field non-null and reuse the cached vector instead of rebuilding the
 * path.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import J7.z_2;

import S.V_2;

import V.l0_2;
import V.m_2;
import V.q_2;

import androidx.compose.foundation.layout.c_2;

import h0.n_2;

import o0.T_2;
import o0.u_2;

import u0.F_2;

final class ComposableSingletons$MyLibraryViewKt$2 implements W7.e_2 {
    public static final ComposableSingletons$MyLibraryViewKt$2 INSTANCE = new ComposableSingletons$MyLibraryViewKt$2();

    public ComposableSingletons$MyLibraryViewKt$2() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((m_2) p1, ((Number) p2).intValue());
        return z_2.a;
    }

    public final void invoke(m_2 $composer, int $changed) {
        if (($changed & 3) == 2) {
            q_2 composerImpl = (q_2) $composer;
            if (composerImpl.C()) {
                // nothing changed: skip the rest of the group
                composerImpl.P();
                return;
            }
        }
        u0.e_2 _v = x5.e_2.c;
        // The cache is a static field outside this class. Whatever is stored there is used as-is,
        // so the vector is built at most once while that field stays set.
        if (_v == null) {
            // build the "Filled.Add" icon once and cache it
            u0.d_2 imageVectorBuilder = new u0.d_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int i = F_2.a;
            T_2 fill = new T_2(u_2.b);
            l0_2 pathBuilder = new l0_2(1);
            pathBuilder.o(19.0f, 13.0f);
            pathBuilder.l(-6.0f);
            pathBuilder.t(6.0f);
            pathBuilder.l(-2.0f);
            pathBuilder.t(-6.0f);
            pathBuilder.k(5.0f);
            pathBuilder.t(-2.0f);
            pathBuilder.l(6.0f);
            pathBuilder.s(5.0f);
            pathBuilder.l(2.0f);
            pathBuilder.t(6.0f);
            pathBuilder.l(6.0f);
            pathBuilder.t(2.0f);
            // Closes the path before it is attached with the fill. The vector is finalized with
            // b() and then written to the cache.
            pathBuilder.g();
            u0.d_2.a(imageVectorBuilder, pathBuilder.a, fill);
            _v = imageVectorBuilder.b();
            x5.e_2.c = _v;
        }
        long tint = u_2.f;
        V_2.b(_v, "", c_2.j(n_2.a, 30), tint, $composer, 3504, 0);
    }
}
