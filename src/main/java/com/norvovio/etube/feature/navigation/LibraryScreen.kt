/*
 * Chooses what the library destination shows. With no login session it shows only the sign-in
 * prompt, which is wired to the login route on navControllerEtube. Otherwise CheckInternetView
 * receives a retry action, the library loading flag, the current connectivity flag and a lambda
 * that composes LibraryContent. The retry action sets isLoadingLibrary on the same view model
 * whose flag is passed in, so the two share that state.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.norvovio.etube.core.internet.CheckInternetView
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.utils.component.SignInAsGuess

class LibraryScreen(
    private val myLibraryViewModel: MyLibraryViewModel,
    private val navControllerEtube: NavController,
    private val navControllerMain: NavHostController,
    private val sharedViewModel: SharedViewModel,
    private val playerViewModel: PlayerViewModel,
    private val bottom: Dp
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null session takes the early branch, and any non-null value goes on, whatever it
        // contains.
        val session = myLibraryViewModel.loginSessionImpl.loginSession
        // Without a login session only the sign-in prompt is shown
        session ?: run {
            SignInAsGuess(
                LoginNavigation(navControllerEtube), Modifier.fillMaxSize()
            )
            // Because run is inline, this return leaves invoke itself, so CheckInternetView is
            // never composed for a guest.
            return
        }

        CheckInternetView(
            RetryLibraryLoad(myLibraryViewModel),
            myLibraryViewModel.isLoadingLibrary,
            NetworkState.isConnected,
            { LibraryContent(
                navControllerMain,
                sharedViewModel,
                playerViewModel,
                myLibraryViewModel,
                bottom
            ).invoke() }
        )
    }
}
