/*
 * Displays the login screen by passing the NavController, LoginViewModel and SharedViewModel it
 * was built with straight to LoginView. The route adds no back handling, debounce or internet
 * check of its own, and it doesn't read the back stack entry.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.view.LoginView
import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel

/**
 * Login Route
 */
class LoginRoute(
    private val navControllerEtube: NavController,
    private val loginViewModel: LoginViewModel,
    private val sharedViewModel: SharedViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        LoginView(
            navControllerEtube = navControllerEtube,
            loginViewModel = loginViewModel,
            sharedViewModel = sharedViewModel
        )
    }
}
