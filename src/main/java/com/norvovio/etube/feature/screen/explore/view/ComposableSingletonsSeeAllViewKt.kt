/*
 * Keeps three lambdas in an object, each built once by d0.a_2 with its own integer key and false.
 * Every lambda first tests the changed bitmask and composer.C(), and calls P() when both permit
 * skipping. The first two pass V_2 an empty string and c_2.j(h0.n_2.a, 28f): the first with
 * M3.a_2.o() and the second with the ic_search drawable. The third calls ReloadButton.
 */
package com.norvovio.etube.feature.screen.explore.view

import S.V_2
import androidx.compose.foundation.layout.c_2
import com.norvovio.etube.R
import com.norvovio.etube.feature.utils.component.ReloadButton

object `ComposableSingletons$SeeAllViewKt` {
    internal val lambda_1: Function2<V.m_2, Int, Any?> = d0.a_2(
        1224304558,
        { composer: V.m_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 3) == 2 && (composer as V.q_2).C()) {
                (composer as V.q_2).P()
            } else {
                V_2.b(
                    M3.a_2.o(),
                    "",
                    c_2.j(h0.n_2.a, 28f),
                    o0.u_2.f,
                    composer,
                    3504,
                    0
                )
            }
        },
        false
    )

    internal val lambda_2: Function2<V.m_2, Int, Any?> = d0.a_2(
        388267031,
        { composer: V.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as V.q_2).C()) {
                (composer as V.q_2).P()
            } else {
                V_2.a(
                    x6.u0_2.D(
                        R.drawable.ic_search,
                        composer,
                        0
                    ),
                    "",
                    c_2.j(h0.n_2.a, 28f),
                    o0.u_2.f,
                    composer,
                    3504
                )
            }
        },
        false
    )

    /**
     * Takes an extra item scope argument that it never reads, and its changed check masks with
     * 0x11 and compares against 16.
     */
    internal val lambda_3: Function3<E.m_2, V.m_2, Int, Any?> = d0.a_2(
        1977616071,
        { itemScope: E.m_2, composer: V.m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as V.q_2).C()) {
                (composer as V.q_2).P()
            } else {
                ReloadButton(0, h0.n_2.a, composer, 48, 1)
            }
        },
        false
    )
}
