/*
 * Shows either an offline screen or the loading flow, depending on the shared connectivity flag.
 * The retry callback rechecks the network with the current context and writes the result back to
 * that flag.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.norvovio.etube.core.internet.CheckInternetView
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.internet.isInternetAvailable
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel

internal class CheckInternetContent(
    private val navController: NavController,
    private val freeMemberViewModel: FreeMemberViewModel,
    private val sharedViewModel: SharedViewModel
) {
    @Composable
    operator fun invoke() {
        // NetworkState.isConnected is snapshot state: a retry that finds the network back
        // redraws this call with the loading content.
        val context = LocalContext.current
        CheckInternetView(
            { NetworkState.isConnected = isInternetAvailable(context) },
            isConnected = NetworkState.isConnected
        ) {
            // A new LoadingContent is built on each composition of this lambda and invoked at
            // once, reusing this class's controller and view models.
            LoadingContent(
                navController = navController,
                freeMemberViewModel = freeMemberViewModel,
                sharedViewModel = sharedViewModel
            ).invoke()
        }
    }
}
