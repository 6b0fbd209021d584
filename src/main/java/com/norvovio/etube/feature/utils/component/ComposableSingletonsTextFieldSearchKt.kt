/*
 * Holds two shared lambdas that take a composer and a change mask, which is checked with 3 against
 * 2. Unless skipped, lambda-1 turns R.drawable.ic_back into a painter with u0_2.D and hands it to
 * V_2.a. Lambda-2 instead hands the value of H8.l.w() to V_2.b.
 */
package com.norvovio.etube.feature.utils.component

import S.V_2
import com.norvovio.etube.R
import h0.n_2
import o0.u_2
import x6.u0_2

internal object `ComposableSingletons$TextFieldSearchKt` {
  @Suppress("UNUSED_PARAMETER", "DeprecatedCallableAddReplaceWith")
  internal var `lambda-1`: (V.m_2, Int) -> Unit =
    d0.a_2(
      -948744011,
      { composer: V.m_2, changed: Int ->
        // Skip the content when nothing changed and the composer allows skipping
        if (changed and 3 xor 2 != 0 || !(composer as V.q_2).C()) {
          val painter = u0_2.D(R.drawable.ic_back, composer, 0)
          // Here c_2.j receives n_2.a and 28f, whereas lambda-2 passes 20f. Both lambdas then pass
          // o0.u_2.f and 3504.
          V_2.a(
            painter,
            "",
            androidx.compose.foundation.layout.c_2.j(n_2.a, 28f),
            u_2.f,
            composer,
            3504,
          )
        } else {
          (composer as V.q_2).P()
        }
      },
      false,
    )

  @Suppress("UNUSED_PARAMETER", "DeprecatedCallableAddReplaceWith")
  internal var `lambda-2`: (V.m_2, Int) -> Unit =
    d0.a_2(
      1988710732,
      { composer: V.m_2, changed: Int ->
        if (changed and 3 xor 2 != 0 || !(composer as V.q_2).C()) {
          V_2.b(
            H8.l.w(),
            "Clear Text",
            androidx.compose.foundation.layout.c_2.j(n_2.a, 20f),
            u_2.f,
            composer,
            3504,
            0,
          )
        } else {
          (composer as V.q_2).P()
        }
      },
      false,
    )
}
