/*
 * Holds one shared lambda that takes a row scope, a composer and a change mask. Unless skipped, it
 * fetches R.string.SIGN_IN and passes it to n2_2.b with a G_2.a style derived from typography
 * field h.
 */
package com.norvovio.etube.feature.utils.component

import C.X_2
import P0.G_2
import S.n2_2
import S.t2_2
import S.u2_2
import U0.u_2
import com.norvovio.etube.R

internal object `ComposableSingletons$SignInAsGuessKt` {
  @Suppress("UNUSED_PARAMETER", "DeprecatedCallableAddReplaceWith")
  internal var `lambda-1`: (X_2, V.m_2, Int) -> Unit =
    d0.a_2(
      -577292972,
      { rowScope: X_2, composer: V.m_2, changed: Int ->
        // Skip the content when nothing changed and the composer allows skipping
        if (changed and 0x11 xor 0x10 != 0 || !(composer as V.q_2).C()) {
          val text = y0.c_2.L(composer, R.string.SIGN_IN)
          val typography = (composer as V.q_2).l(u2_2.a) as t2_2
          // These arguments match the SIGN_IN lambda in the alert-dialog singletons except for the
          // base style, which is field h here instead of i.
          n2_2.b(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            G_2.a(typography.h, o0.u_2.f, 0L, u_2.e, null, 0L, 0, 0L, null, null, 16777210),
            composer, 0, 0, 65534,
          )
        } else {
          (composer as V.q_2).P()
        }
      },
      false,
    )
}
