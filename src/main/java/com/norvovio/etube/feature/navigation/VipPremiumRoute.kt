/*
 * Shows the VIP premium screen for the membership and date taken from the back stack arguments. It
 * has two debounced actions, one opening the cancel-membership screen and one going back.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.feature.screen.premium.view.VipPremiumView
import com.norvovio.etube.feature.utils.other.debounce

/**
 * VIP Premium View Route
 */
class VipPremiumRoute(
    private val navControllerEtube: NavController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing bundle or missing key becomes an empty string, so VipPremiumView always
        // receives non-null text.
        val membership: String = backStackEntry.arguments?.getString("membership") ?: ""
        val date: String = backStackEntry.arguments?.getString("date") ?: ""

        VipPremiumView(
            membership = membership,
            date = date,
            onClick = {
                debounce("VIP_PREMIUM_VIEW_ONCLICK") {
                    // This route string must match a destination registered in the navigation
                    // graph, or NavController.navigate throws.
                    navControllerEtube.navigate("cancel_membership")
                }
            },
            onBackClick = {
                debounce("VIP_PREMIUM_VIEW_BACK") {
                    navControllerEtube.popBackStack()
                }
            }
        )
    }
}
