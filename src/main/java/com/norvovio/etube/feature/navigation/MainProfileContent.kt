/*
 * Renders the main profile screen and wires its four callbacks: navigation to the "change" and
 * "edit" routes, a back action that pops the stack, and a toast forwarder to the shared view
 * model. Each navigation action sits behind its own debounce key. All the lambdas are remembered,
 * so recompositions pass the same instances.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.view.MainProfile
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.utils.other.debounce

internal class MainProfileContent(
	private val mainProfileViewModel: MainProfileViewModel,
	private val navController: NavController,
	private val sharedViewModel: SharedViewModel
) {
	@Composable
	operator fun invoke() {
		// These route strings must match destinations registered on the controller's graph.
		val onChangePassword: () -> Unit = remember(navController) {
			{ debounce("MAIN_PROFILE_NAVIGATION_CHANGE_PASSWORD_VIEW") { navController.navigate("change") } }
		}
		val onEditProfile: () -> Unit = remember(navController) {
			{ debounce("MAIN_PROFILE_NAVIGATION_EDIT_PROFILE_VIEW") { navController.navigate("edit") } }
		}
		val showToastAction: (String, Boolean) -> Unit = remember(sharedViewModel) {
			{ text: String, lengthLong: Boolean -> sharedViewModel.showToast(text, lengthLong) }
		}
		val onNavigateBack: () -> Unit = remember(navController) {
			{ debounce("MAIN_PROFILE_BACK") { navController.popBackStack() } }
		}
		
		MainProfile(
			mainProfileViewModel,
			onChangePassword,
			onEditProfile,
			showToastAction,
			onNavigateBack
		)
	}
}
