/*
 * Shows the search screen inside CheckInternetView, passing SearchView the main controller, both
 * view models with their onEvent handlers as function references, searchEnum, a list copy of the
 * search history and the bottom inset. Connectivity is read from NetworkState, and retry is
 * enabled by the same isLoadingSearch flag that the retry sets.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvovio.etube.core.internet.CheckInternetView
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.data.searchEnum
import com.norvovio.etube.feature.screen.search.view.SearchView
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

internal class SearchRoute(
    private val navControllerMain: NavHostController,
    private val searchViewModel: SearchViewModel,
    private val playerViewModel: PlayerViewModel,
    private val sharedViewModel: SharedViewModel,
    private val bottom: Dp
) {

    /**
     * Neither composableScope nor the entry's arguments are read, so the output does not vary with
     * the back stack entry.
     */
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Retry does not recheck the network here; it only sets isLoadingSearch to true, unlike
        // the explore route.
        CheckInternetView(onRetry = {
            searchViewModel.isLoadingSearch = true
        }, enabledRetry = searchViewModel.isLoadingSearch, isConnected = NetworkState.isConnected(), childView = {
            SearchView(
                navControllerMain,
                searchViewModel::onEvent,
                playerViewModel::onEvent,
                searchViewModel.searchHistory.toList(),
                searchEnum,
                sharedViewModel,
                searchViewModel,
                playerViewModel,
                bottom
            )
        })
    }
}
