/*
 * Click handler that launches a coroutine in the given scope to call u_2.b with swipeableState and
 * 0.
 */
package com.norvovio.etube.feature.navigation

import N3.u_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirstPageSwipeClick(
    private val scope: CoroutineScope,
    private val swipeableState: u_2<Int>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // SecondPageSwipeClick makes the same call with 1.
            u_2.b(swipeableState, 0)
        }
    }
}
