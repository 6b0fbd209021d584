/*
 * Holds one shared lambda that takes a composer and a change mask. Unless skipped, it fetches
 * R.string.YOUR_PASSWORD and passes it to n2_2.b with a style that G_2.a builds from typography
 * field h, greyscale500 and u0_2.u(14).
 */
package com.norvovio.etube.feature.utils.component

import P0.G_2
import S.n2_2
import S.t2_2
import S.u2_2
import U0.u_2
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.greyscale500
import x6.u0_2

internal object `ComposableSingletons$CustomTextFieldPasswordKt` {
  @Suppress("UNUSED_PARAMETER", "DeprecatedCallableAddReplaceWith")
  internal var `lambda-1`: (V.m_2, Int) -> Unit =
    d0.a_2(
      1874033728,
      { composer: V.m_2, changed: Int ->
        // Skip the content when nothing changed and the composer allows skipping
        if (changed and 3 xor 2 != 0 || !(composer as V.q_2).C()) {
          // The mask here is 3 tested against 2. For example, changed = 2 gives 0 and leaves the
          // choice to C(), while changed = 3 gives 1 and always runs.
          val text = y0.c_2.L(composer, R.string.YOUR_PASSWORD)
          val typography = (composer as V.q_2).l(u2_2.a) as t2_2
          n2_2.b(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            G_2.a(typography.h, greyscale500, u0_2.u(14), u_2.b, null, 0L, 0, 0L, null, null, 16777208),
            composer, 0, 0, 65534,
          )
        } else {
          (composer as V.q_2).P()
        }
      },
      false,
    )
}
