/*
 * Renders the about screen and gives it a back action that pops the navigation back stack.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.norvovio.etube.feature.screen.account.view.AboutEtubeView
import com.norvovio.etube.feature.utils.other.debounce

internal class AboutEtubeContent(
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        // Keyed by the controller, so the view receives the same lambda across recompositions.
        val onBack: () -> Unit = remember(navController) {
            { debounce("ABOUT_ETUBE_VIEW_BACK") { navController.popBackStack() } }
        }

        AboutEtubeView(onBack)
    }
}
