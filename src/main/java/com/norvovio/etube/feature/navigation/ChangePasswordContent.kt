/*
 * Renders the change password screen, passing it a toast callback that forwards to the shared view
 * model and a trailing back lambda that pops the back stack.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.view.ChangePasswordView
import com.norvovio.etube.feature.utils.other.debounce

internal class ChangePasswordContent(
	private val sharedViewModel: SharedViewModel,
	private val navController: NavController
) {
	@Composable
	operator fun invoke() {
		// Remembered per view model, so recompositions hand the view the same toast lambda.
		val showToastAction: (String, Boolean) -> Unit = remember(sharedViewModel) {
			{ text: String, lengthLong: Boolean ->
				sharedViewModel.showToast(text, lengthLong)
			}
		}
		val onBackClick: () -> Unit = remember(navController) {
			{ debounce("CHANGE_PASSWORD_VIEW_BACK") { navController.popBackStack() } }
		}
		ChangePasswordView(
			showToastAction
		) {
			onBackClick()
		}
	}
}
