/*
 * Renders FreeMemberView and supplies its back action.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.premium.view.FreeMemberView
import com.norvovio.etube.feature.utils.other.debounce

/**
 * Content class cho Free Member Route
 */
class FreeMemberRouteContent(
    private val navControllerEtube: NavController,
    private val sharedViewModel: SharedViewModel
) {
    @Composable
    operator fun invoke() {
        FreeMemberView(
            onBack = {
                debounce("FREE_MEMBER_VIEW_BACK") {
                    // Inside debounce, the screen is popped first, and only then is
                    // isLoadingPremium set to true on the shared view model.
                    navControllerEtube.popBackStack()
                    sharedViewModel.isLoadingPremium = true
                }
            }
        )
    }
}
