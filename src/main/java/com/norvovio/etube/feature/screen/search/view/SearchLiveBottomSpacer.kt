/*
 * A function object that keeps a bottom Float and, when invoked, calls C.c_2.a with the composer
 * and a value derived from bottom.
 */
package com.norvovio.etube.feature.screen.search.view

import D.c_2
import V.m_2
import h0.n_2

class SearchLiveBottomSpacer(
    private val bottom: Float,
) : (c_2, m_2, Int) -> Unit {
    override fun invoke(item: c_2, composer: m_2, changed: Int) {
        C.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(n_2.a, bottom))
    }
}
