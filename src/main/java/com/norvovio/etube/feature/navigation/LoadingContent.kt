/*
 * Renders the splash loading screen. It passes the view the navigation host controller, the shared
 * view model, a toast callback and whether the user is premium, as read from the free member view
 * model.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.screen.splash.view.LoadingView

internal class LoadingContent(
    private val navController: NavController,
    private val freeMemberViewModel: FreeMemberViewModel,
    private val sharedViewModel: SharedViewModel
) {
    @Composable
    operator fun invoke() {
        // Unchecked cast: the controller passed in must be a NavHostController, or this throws
        // ClassCastException.
        val navHostController = navController as NavHostController
        // Read on each recomposition, not remembered.
        val isPremium = freeMemberViewModel.isPurchased()
        val showToastAction: (String, Boolean) -> Unit = remember(sharedViewModel) {
            { text: String, lengthLong: Boolean ->
                sharedViewModel.showToast(text, lengthLong)
            }
        }
        LoadingView(
            navHostController,
            sharedViewModel,
            showToastAction,
            isPremium
        )
    }
}
