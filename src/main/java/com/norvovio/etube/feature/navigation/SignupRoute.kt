/*
 * Displays the registration screen by handing the NavController, SignupViewModel and
 * SharedViewModel given at construction to Signup.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.view.Signup
import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel

/**
 * Register/Signup Route
 */
class SignupRoute(
    private val navControllerEtube: NavController,
    private val signupViewModel: SignupViewModel,
    private val sharedViewModel: SharedViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // No back handler, debounce or internet check is added here. Navigation from the signup
        // screen can only go through the controller passed in.
        Signup(
            navControllerEtube = navControllerEtube,
            signupViewModel = signupViewModel,
            sharedViewModel =  sharedViewModel
        )
    }
}
