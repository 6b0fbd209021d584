/*
 * Holds two shared lambdas that take a row scope, a composer and a change mask. Unless skipped,
 * each one passes a label, the color o0.u_2.f and the typography's h style directly to n2_2.b,
 * with no G_2.a step in between.
 */
package com.norvovio.etube.feature.utils.component

import C.X_2
import S.n2_2
import S.t2_2
import S.u2_2
import com.norvovio.etube.R
import o0.u_2

internal object `ComposableSingletons$ModalBottomSheetDeleteKt` {
  @Suppress("UNUSED_PARAMETER", "DeprecatedCallableAddReplaceWith")
  internal var `lambda-1`: (X_2, V.m_2, Int) -> Unit =
    d0.a_2(
      2118866228,
      { rowScope: X_2, composer: V.m_2, changed: Int ->
        // Skip the content when nothing changed and the composer allows skipping
        if (changed and 0x11 xor 0x10 != 0 || !(composer as V.q_2).C()) {
          val typography = (composer as V.q_2).l(u2_2.a) as t2_2
          // Unlike lambda-2, this label is a literal rather than a value fetched through y0.c_2.L,
          // and the integer after composer is 390 here rather than 384.
          n2_2.b(
            "Cancel", null, u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            typography.h, composer, 390, 0, 65530,
          )
        } else {
          (composer as V.q_2).P()
        }
      },
      false,
    )

  @Suppress("UNUSED_PARAMETER", "DeprecatedCallableAddReplaceWith")
  internal var `lambda-2`: (X_2, V.m_2, Int) -> Unit =
    d0.a_2(
      201887965,
      { rowScope: X_2, composer: V.m_2, changed: Int ->
        if (changed and 0x11 xor 0x10 != 0 || !(composer as V.q_2).C()) {
          val text = y0.c_2.L(composer, R.string.DELETE)
          val typography = (composer as V.q_2).l(u2_2.a) as t2_2
          n2_2.b(
            text, null, u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            typography.h, composer, 384, 0, 65530,
          )
        } else {
          (composer as V.q_2).P()
        }
      },
      false,
    )
}
