/*
 * Handles a BottomNav selection by passing the item's route to navControllerMain.l and setting the
 * premium loading flag to true.
 */
package com.norvovio.etube.feature.navigation

import com.norvovio.etube.core.viewmodels.SharedViewModel
import r3.C_2

class BottomNavNavigateCallback(
    private val currentRoute: String,
    private val navControllerMain: C_2,
    private val sharedViewModel: SharedViewModel
) : (BottomNav) -> Unit {

    override fun invoke(item: BottomNav) {
        // Selecting the item whose route equals the route captured at construction skips both
        // calls.
        if (item.route != currentRoute) {
            navControllerMain.l(item.route)
            sharedViewModel.setLoadingPremium(true)
        }
    }
}
