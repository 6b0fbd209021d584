/*
 * Renders the edit profile screen with a back action and a toast callback. Going back first asks
 * the interstitial ad config to show an ad. It then pops the back stack and sets the loading flag
 * on the profile view model, which the main profile screen also takes.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.view.EditProfileView
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.utils.other.debounce
import com.norvovio.etube.ads.admob.InterAdsConfig

internal class EditProfileContent(
    private val mainProfileViewModel: MainProfileViewModel,
    private val navController: NavController,
    private val sharedViewModel: SharedViewModel
) {
    @Composable
    operator fun invoke() {
        val onBack: () -> Unit = remember(navController, mainProfileViewModel) {
            {
                // This call sits before and outside the debounce block, so it does not depend on
                // what debounce does with the tap.
                InterAdsConfig.showAdIfReady()
                debounce("EDIT_PROFILE_VIEW_BACK") {
                    navController.popBackStack()
                    mainProfileViewModel.isLoading = true
                }
            }
        }

        val showToastAction: (String, Boolean) -> Unit = remember(sharedViewModel) {
            { text: String, lengthLong: Boolean ->
                sharedViewModel.showToast(text, lengthLong)
            }
        }
        EditProfileView(
            mainProfileViewModel,
            onBack,
            showToastAction
        )
    }
}
