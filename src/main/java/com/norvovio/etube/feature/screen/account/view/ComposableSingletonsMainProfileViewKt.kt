/*
 * Caches four lambdas, each built once by d0.a_2 under its own fixed key. lambda_1 takes a
 * composer and a flag and calls V_2.b with M3.a_2.o(), an empty string, a 28f value and u_2.f.
 * Lambdas 2 to 4 also take an X_2 scope that they never read. Each of those three loads a string
 * resource and reads field h from the t2_2 that q_2.l(u2_2.a) returns. It then calls n2_2.b with
 * that text and a style that G_2.a builds at size u0_2.u(15).
 */
package com.norvovio.etube.feature.screen.account.view

import C.X_2
import J7.z_2
import P0.G_2
import S.V_2
import S.n2_2
import S.t2_2
import S.u2_2
import V.m_2
import V.q_2
import W7.e_2
import W7.f_2
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.red500
import h0.n_2
import o0.u_2
import x6.u0_2

private object `ComposableSingletons$MainProfileViewKt$1` : e_2 {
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
		val icon = M3.a_2.o()
		val tint = u_2.f
		// Moving the icon and tint into locals leaves the V_2.b call the same as a single inline
		// call.
		V_2.b(icon, "", androidx.compose.foundation.layout.c_2.j(n_2.a, 28f), tint, composer, 3504, 0)
	}
}

private object `ComposableSingletons$MainProfileViewKt$2` : f_2 {
	override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
		invoke(scopeArg as X_2, composerArg as m_2, (changedArg as Number).toInt())
		return z_2.a
	}

	fun invoke(buttonScope: X_2, composer: m_2, changed: Int) {
		// Skip when nothing changed and the composer allows skipping
		if ((changed and 0x11) == 16) {
			val composerImpl = composer as q_2
			if (composerImpl.C()) {
				composerImpl.P()
				return
			}
		}
		val text = y0.c_2.L(composer, R.string.EDIT_PROFILE)
		val typographyLocal = u2_2.a
		// The composer is cast to q_2 here outside the skip guard, so a composer of any other type
		// throws at this line.
		val baseStyle = ((composer as q_2).l(typographyLocal) as t2_2).h
		val fontSize = u0_2.u(15)
		// Only the text and the style built by G_2.a differ between the three button lambdas;
		// every other n2_2.b argument is the same literal.
		n2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
			G_2.a(baseStyle, u_2.f, fontSize, null, null, 0L, 0, 0L, null, null, 16777212), composer, 0, 0, 65534)
	}
}

private object `ComposableSingletons$MainProfileViewKt$3` : f_2 {
	override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
		invoke(scopeArg as X_2, composerArg as m_2, (changedArg as Number).toInt())
		return z_2.a
	}

	fun invoke(buttonScope: X_2, composer: m_2, changed: Int) {
		// Skip when nothing changed and the composer allows skipping
		if ((changed and 0x11) == 16) {
			val composerImpl = composer as q_2
			if (composerImpl.C()) {
				composerImpl.P()
				return
			}
		}
		val text = y0.c_2.L(composer, R.string.CHANGE_PASSWORD)
		val typographyLocal = u2_2.a
		val baseStyle = ((composer as q_2).l(typographyLocal) as t2_2).h
		val fontSize = u0_2.u(15)
		n2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
			G_2.a(baseStyle, u_2.f, fontSize, null, null, 0L, 0, 0L, null, null, 16777212), composer, 0, 0, 65534)
	}
}

private object `ComposableSingletons$MainProfileViewKt$4` : f_2 {
	override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
		invoke(scopeArg as X_2, composerArg as m_2, (changedArg as Number).toInt())
		return z_2.a
	}

	fun invoke(buttonScope: X_2, composer: m_2, changed: Int) {
		// Skip when nothing changed and the composer allows skipping
		if ((changed and 0x11) == 16) {
			val composerImpl = composer as q_2
			if (composerImpl.C()) {
				composerImpl.P()
				return
			}
		}
		val text = y0.c_2.L(composer, R.string.DELETE_ACCOUNT)
		val typographyLocal = u2_2.a
		val baseStyle = ((composer as q_2).l(typographyLocal) as t2_2).h
		val fontSize = u0_2.u(15)
		// Lambdas 2 and 3 pass u_2.f as the second G_2.a argument, but this one passes red500.
		n2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
			G_2.a(baseStyle, red500, fontSize, null, null, 0L, 0, 0L, null, null, 16777212), composer, 0, 0, 65534)
	}
}

/**
 * Each d0.a_2 call gets its own literal key, and some keys are negative; no two lambdas share a
 * key.
 */
internal object `ComposableSingletons$MainProfileViewKt` {
	internal val lambda_1: e_2 = d0.a_2(431889607, `ComposableSingletons$MainProfileViewKt$1`, false)
	internal val lambda_2: f_2 = d0.a_2(-1057097854, `ComposableSingletons$MainProfileViewKt$2`, false)
	internal val lambda_3: f_2 = d0.a_2(-2092462933, `ComposableSingletons$MainProfileViewKt$3`, false)
	internal val lambda_4: f_2 = d0.a_2(-746708726, `ComposableSingletons$MainProfileViewKt$4`, false)
}
