/*
 * Renders the reset password screen for a back stack entry. It pulls the entry's code argument and
 * passes it on with the controller and a toast callback.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.view.ResetPasswordView

internal class ResetPasswordContent(
	private val navController: NavController,
	private val sharedViewModel: SharedViewModel
) {
	@Composable
	operator fun invoke(navBackStackEntry: NavBackStackEntry) {
		// A missing argument bundle or code key yields an empty string, which is passed on
		// unchanged.
		val code = navBackStackEntry.arguments?.getString("code") ?: ""
		
		val showToastAction: (String, Boolean) -> Unit = remember(sharedViewModel) {
			{ text: String, lengthLong: Boolean ->
				sharedViewModel.showToast(text, lengthLong)
			}
		}
		
		ResetPasswordView(
			navController,
			code,
			onToast = showToastAction
		)
	}
}
