/*
 * Renders the check-email screen for a navigation destination. It reads an optional email from the
 * back stack entry's arguments and passes the shared view model's toast call to the view as a
 * callback. It must be invoked inside an AnimatedContentScope, as the operator extension requires.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.view.CheckEmailView

internal class CheckEmailRoute(private val navController: NavHostController,
    private val sharedViewModel: SharedViewModel
) {
    /**
     * Content of the check-email destination, using the "email" argument if present.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // A missing bundle and a missing key both become an empty string, so the view always gets
        // a non-null email.
        val email = backStackEntry.arguments?.getString("email") ?: ""

        // Keyed on the view model, so recompositions reuse one lambda instance until the view
        // model changes.
        val showToast = remember(sharedViewModel) { { text: String, isSuccess: Boolean ->
            sharedViewModel.showToast(text, isSuccess)
        }
        }

        CheckEmailView(
            navControllerEtube = navController,
            email = email,
            onToast = showToast
        )
    }
}
