/*
 * Builds the explore screen for a navigation entry: it reads a numeric view type from the entry's
 * arguments and, for playlist types, rebuilds a PlaylistModel from "item" before passing both to
 * ExploreMain. Everything draws inside CheckInternetView, which is fed by NetworkState, and both
 * ExploreMain calls give a reloadLibrary callback that only sets
 * myLibraryViewModel.isLoadingLibrary to true.
 */
package com.norvovio.etube.feature.navigation

import android.util.Base64
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvovio.etube.core.internet.CheckInternetView
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.internet.isInternetAvailable
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.explore.view.ExploreMain
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import java.net.URLDecoder
import kotlinx.serialization.json.Json

/**
 * invoke has the shape of a navigation composable's content block, and composableScope is never
 * read.
 */
internal class ExploreRoute(
    private val exploreViewModels: ExploreViewModels,
    private val navControllerMain: NavHostController,
    private val myLibraryViewModel: MyLibraryViewModel,
    private val playerViewModel: PlayerViewModel,
    private val sharedViewModel: SharedViewModel,
    private val bottom: Dp
) {

    /**
     * Nothing is remembered, so each time the child view composes, the arguments are parsed and
     * the playlist is decoded again.
     */
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing or non-numeric "typeView" becomes 0 and takes the branch without a playlist.
        // Values 11 to 30 inclusive need "item". Retry reads the network again; once it is back,
        // ExploreMain loads, as isLoadingExplore is still set. The inner onRefresh sets
        // myLibraryViewModel.loadingLibrary.
        val context = LocalContext.current
        // The retry lambda stores a fresh isInternetAvailable check, made with the current
        // composition's context, into NetworkState.isConnected.
        CheckInternetView(onRetry = {
            NetworkState.isConnected = isInternetAvailable(context)
        }, enabledRetry = exploreViewModels.isLoadingExplore, isConnected = NetworkState.isConnected(), childView = {
            // Explore main view
            val typeValue = (backStackEntry.arguments?.getString("typeView")?.toIntOrNull() ?: 0)
            if (typeValue in 11 until 31) {
                // Playlist view types: the playlist comes URL-encoded, URL-safe Base64 JSON in "item"
                val playlistModel = backStackEntry.arguments?.getString("item")?.let {
                    try {
                        // Percent-decoding comes first, then URL-safe Base64 with no wrapping or
                        // padding expected, then UTF-8 text; swapping the first two steps breaks
                        // as soon as item holds percent escapes.
                        val decodeToString = Base64.decode(
                            URLDecoder.decode(it, "UTF-8"),
                            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                        ).toString(Charsets.UTF_8)
                        // The nullable target lets a JSON null decode to null, while keys
                        // PlaylistModel does not declare throw under the default Json settings and
                        // end up in the catch.
                        Json.decodeFromString<PlaylistModel?>(decodeToString)
                    } catch (e: Exception) {
                        // Any failure, whether from bad escapes, bad Base64 or bad JSON, is
                        // printed and turns the playlist into null.
                        e.printStackTrace()
                        null
                    }
                }

                // With no playlist, whether item was missing or failed to decode, this branch
                // draws nothing inside the online view.
                playlistModel?.let {
                    // sharedViewModel goes by position after named arguments, which Kotlin allows
                    // only while it stays in the seventh parameter slot.
                    ExploreMain(
                        navControllerMain = navControllerMain,
                        exploreViewModels = exploreViewModels,
                        myLibraryViewModel = myLibraryViewModel,
                        playerViewModel = playerViewModel,
                        typeView = ViewType.fromInt(typeValue),
                        playlistModel = playlistModel,
                        sharedViewModel,
                        reloadLibrary = {
                            myLibraryViewModel.isLoadingLibrary = true
                        },
                        bottom = bottom
                    )
                }
            } else {
                // Other view types, without a playlist
                ExploreMain(
                    navControllerMain = navControllerMain,
                    exploreViewModels = exploreViewModels,
                    myLibraryViewModel = myLibraryViewModel,
                    playerViewModel = playerViewModel,
                    typeView = ViewType.fromInt(typeValue),
                    sharedViewModel = sharedViewModel,
                    reloadLibrary = {
                        myLibraryViewModel.isLoadingLibrary = true
                    },
                    bottom = bottom
                )
            }
        })
    }
}
