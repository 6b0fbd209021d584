/*
 * An item lambda that ignores its scope and change flags, passing only the composer and a value
 * built from bottom, together with n_2.a, to C.c_2.a.
 */
package com.norvovio.etube.feature.screen.search.view

import V.m_2
import androidx.compose.foundation.layout.c_2
import h0.n_2

internal class VideoBottomPadding(private val bottom: Float) : (D.c_2, m_2, Int) -> Unit {
	override fun invoke(itemScope: D.c_2, composer: m_2, changed: Int) {
		C.c_2.a(composer, c_2.e(n_2.a, bottom))
	}
}
