/*
 * Holds two shared lambdas, each wrapped by d0.a_2 under its own integer key, that take a row
 * scope, a composer and a change mask. Unless skipped, each one fetches a string resource and
 * reads the current t2_2 from the composer through u2_2.a. It then builds a style from field i
 * with G_2.a and passes the text and that style to n2_2.b.
 */
package com.norvovio.etube.feature.utils.component

import C.X_2
import P0.G_2
import S.n2_2
import S.t2_2
import S.u2_2
import U0.u_2
import com.norvovio.etube.R

internal object `ComposableSingletons$AlertDialogCustomKt` {
  @Suppress("UNUSED_PARAMETER", "DeprecatedCallableAddReplaceWith")
  internal var `lambda-1`: (X_2, V.m_2, Int) -> Unit =
    d0.a_2(
      1277285429,
      { rowScope: X_2, composer: V.m_2, changed: Int ->
        // Skip the content when nothing changed and the composer allows skipping
        if (changed and 0x11 xor 0x10 != 0 || !(composer as V.q_2).C()) {
          // This runs when (changed and 0x11) xor 0x10 is nonzero. For example, changed = 0x11
          // gives 0x01, so it always runs, while changed = 0x10 gives 0 and leaves the choice to
          // C().
          val text = y0.c_2.L(composer, R.string.SIGN_IN)
          val typography = (composer as V.q_2).l(u2_2.a) as t2_2
          n2_2.b(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            G_2.a(typography.i, o0.u_2.f, 0L, u_2.e, null, 0L, 0, 0L, null, null, 16777210),
            composer, 0, 0, 65534,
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
      354118003,
      { rowScope: X_2, composer: V.m_2, changed: Int ->
        if (changed and 0x11 xor 0x10 != 0 || !(composer as V.q_2).C()) {
          // This matches lambda-1 except for R.string.CANCEL, so the two lambdas differ only in
          // text.
          val text = y0.c_2.L(composer, R.string.CANCEL)
          val typography = (composer as V.q_2).l(u2_2.a) as t2_2
          n2_2.b(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            G_2.a(typography.i, o0.u_2.f, 0L, u_2.e, null, 0L, 0, 0L, null, null, 16777210),
            composer, 0, 0, 65534,
          )
        } else {
          (composer as V.q_2).P()
        }
      },
      false,
    )
}
