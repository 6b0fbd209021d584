/*
 * Shows CancelMembershipView with a back action that pops the navigation back stack inside
 * debounce under the key "CANCEL_MEMBERSHIP_VIEW_BACK". It has no internet check and reads no
 * navigation arguments.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.feature.screen.premium.view.CancelMembershipView
import com.norvovio.etube.feature.utils.other.debounce

/**
 * Cancel Membership Route
 */
class CancelMembershipRoute(
    private val navControllerEtube: NavController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        CancelMembershipView(
            onBack = {
                debounce("CANCEL_MEMBERSHIP_VIEW_BACK") {
                    navControllerEtube.popBackStack()
                }
            }
        )
    }
}
