/*
 * Shows the main home screen by forwarding its four constructor dependencies to MainView: the
 * NavController, SharedViewModel, VideoControllerImpl and MainProfileViewModel. Unlike the
 * playlist and free-member routes, it does no connectivity check and reads no arguments from the
 * back stack entry.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel

/**
 * Content class cho Main HomeView Route
 */
class MainRoute(
    private val navControllerEtube: NavController,
    private val sharedViewModel: SharedViewModel,
    private val videoControllerImpl: VideoControllerImpl,
    private val mainProfileViewModel: MainProfileViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        MainView(
            navControllerEtube = navControllerEtube,
            sharedViewModel = sharedViewModel,
            videoControllerImpl = videoControllerImpl,
            mainProfileViewModel = mainProfileViewModel
        )
    }
}
