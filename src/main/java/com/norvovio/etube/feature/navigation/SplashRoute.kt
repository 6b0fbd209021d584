/*
 * Shows SplashScreen, passing only the NavController. The route holds no other state and doesn't
 * read its back stack entry.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.feature.screen.splash.view.SplashScreen

/**
 * Splash Screen Route
 */
class SplashRoute(
    private val navControllerEtube: NavController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        SplashScreen(navControllerEtube)
    }
}
