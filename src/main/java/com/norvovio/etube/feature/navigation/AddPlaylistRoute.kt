/*
 * Renders the add-to-playlist destination. It wraps the screen in CheckInternetView, giving it the
 * current NetworkState.isConnected() result and a child view. That child view builds
 * AddPlaylistRouteContent from the back stack entry and calls it at once.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvovio.etube.core.internet.CheckInternetView
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.viewmodels.SharedViewModel

/**
 * Add Playlist Route - Route cho view thêm video vào playlist
 */
class AddPlaylistRoute(
    private val sharedViewModel: SharedViewModel,
    private val navControllerEtube: NavController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Connectivity is read during composition, so the value passed in is the state at this
        // recomposition. The first argument is an empty lambda.
        CheckInternetView(
            {},
            isConnected = NetworkState.isConnected(),
            childView = {
                // Create và execute AddPlaylistRouteContent
                AddPlaylistRouteContent(
                    backStackEntry = backStackEntry,
                    sharedViewModel = sharedViewModel,
                    navControllerEtube = navControllerEtube
                )()
            }
        )
    }
}
