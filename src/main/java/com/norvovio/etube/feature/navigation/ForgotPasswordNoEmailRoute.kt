/*
 * Shows the same forgot-password view as the email variant, but always with an empty email. Toast
 * requests from the view are forwarded to the shared view model.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.view.ForgotPasswordView

internal class ForgotPasswordNoEmailRoute(private val navController: NavHostController,
    private val sharedViewModel: SharedViewModel
) {
    /**
     * Content of the forgot-password destination when it is opened without an email.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Remembered per view model instance, so each recomposition passes the view the same
        // callback object.
        val showToast = remember(sharedViewModel) { { text: String, isSuccess: Boolean ->
            sharedViewModel.showToast(text, isSuccess)
        }
        }

        // The backStackEntry is never read here, so any email argument on the route is ignored.
        ForgotPasswordView(
            navControllerEtube = navController,
            email = "",
            onToast = showToast
        )
    }
}
