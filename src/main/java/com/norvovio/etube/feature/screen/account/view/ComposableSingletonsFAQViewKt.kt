/*
 * Defines lambda_1 via d0.a_2 with a fixed key; the wrapped invoke unboxes the flag to Int, then
 * either returns after P() or calls V_2.b with M3.a_2.o(), an empty string, a 28f value and u_2.f.
 */
package com.norvovio.etube.feature.screen.account.view

import J7.z_2
import S.V_2
import V.m_2
import V.q_2
import W7.e_2
import h0.n_2
import o0.u_2

private object `ComposableSingletons$FAQViewKt$1` : e_2 {
	override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
		invoke(composerArg as m_2, (changedArg as Number).toInt())
		return z_2.a
	}

	fun invoke(composer: m_2, changed: Int) {
		// Skip when nothing changed and the composer allows skipping
		if ((changed and 3) == 2) {
			val composerImpl = composer as q_2
			if (composerImpl.C()) {
				composerImpl.P()
				return
			}
		}
		V_2.b(M3.a_2.o(), "", androidx.compose.foundation.layout.c_2.j(n_2.a, 28f), u_2.f, composer, 3504, 0)
	}
}

internal object `ComposableSingletons$FAQViewKt` {
	internal val lambda_1: e_2 = d0.a_2(1881577664, `ComposableSingletons$FAQViewKt$1`, false)
}
