/*
 * Renders the FAQ screen and supplies a back action that pops the navigation back stack through a
 * keyed debounce.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.norvovio.etube.feature.screen.account.view.FAQView
import com.norvovio.etube.feature.utils.other.debounce

internal class FAQContent(
	private val navController: NavController
) {
	@Composable
	operator fun invoke() {
		// Remembered per controller, so recompositions reuse one lambda.
		val onBack: () -> Unit = remember(navController) {
			{ debounce("FAQ_VIEW_BACK") { navController.popBackStack() } }
		}
		
		FAQView(
			onBack
		)
	}
}
