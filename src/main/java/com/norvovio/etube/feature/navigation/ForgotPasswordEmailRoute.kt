/*
 * Renders the forgot-password screen with an email taken from the navigation arguments, and routes
 * the view's toast requests to the shared view model. It must be invoked inside an
 * AnimatedContentScope, as the operator extension requires.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.view.ForgotPasswordView

internal class ForgotPasswordEmailRoute(private val navController: NavHostController,
    private val sharedViewModel: SharedViewModel
) {
    /**
     * Content of the forgot-password destination, prefilled with the "email" argument if present.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // If there are no arguments or no "email" entry, the value falls back to an empty string
        // rather than null.
        val email = backStackEntry.arguments?.getString("email") ?: ""

        // The remembered lambda is recreated only when the view model instance changes, so
        // recomposition keeps handing the view the same callback.
        val showToast = remember(sharedViewModel) { { text: String, isSuccess: Boolean ->
            sharedViewModel.showToast(text, isSuccess)
        }
        }

        ForgotPasswordView(
            navControllerEtube = navController,
            email = email,
            onToast = showToast
        )
    }
}
