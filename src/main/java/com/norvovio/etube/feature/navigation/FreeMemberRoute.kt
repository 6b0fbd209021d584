/*
 * Shows the free-member screen behind CheckInternetView, passing it the current
 * NetworkState.isConnected() result and a child view. That child view builds
 * FreeMemberRouteContent from the same NavController and SharedViewModel and invokes it. The back
 * stack entry is not read.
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
 * Free Member Route
 */
class FreeMemberRoute(
    private val navControllerEtube: NavController,
    private val sharedViewModel: SharedViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        CheckInternetView(
            {},
            isConnected = NetworkState.isConnected(),
            childView = {
                val content = FreeMemberRouteContent(navControllerEtube, sharedViewModel)
                content.invoke()
            }
        )
    }
}
