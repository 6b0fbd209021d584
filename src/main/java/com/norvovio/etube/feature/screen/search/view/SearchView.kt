/*
 * Builds the search screen as a search bar above one of two views, chosen by
 * searchViewModel.isActive: a landing view before any query and a results view after one.
 * SearchView builds the callbacks for submitting a query, removing history and opening a playlist
 * or artist, then passes them down through SearchContent to ChildSearchView or SearchResultView. A
 * successful submit sets isActive to true, which moves SearchContent into the results branch, and
 * that branch loads the search history when it appears. Opening a playlist or artist shows an ad
 * if one is ready, then navigates to the explore route with the model encoded in the path.
 */
package com.norvovio.etube.feature.screen.search.view

import android.content.Context
import android.util.Base64
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.ads.admob.InterAdsConfig
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.player.event.PlayerEvent
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.component.SearchBarSearch
import com.norvovio.etube.feature.screen.search.event.SearchEvent
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.serialization.json.Json
import java.net.URLEncoder

/**
 * Lays out the search bar and a spacer, then branches on isActive, so the body swaps as soon as
 * that flag changes on a recomposition.
 */
@Composable
private fun SearchContent(
    listHistorySearch: List<String>,
    sharedViewModel: SharedViewModel,
    searchViewModel: SearchViewModel,
    playerViewModel: PlayerViewModel,
    listTypeSearch: List<Pair<Int, Int>>,
    onRemoveHistory: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onPlaylistOpen: (PlaylistModel) -> Unit,
    onArtistOpen: (PlaylistModel) -> Unit,
    bottomPadding: Dp
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The bar gets both the view model's onEvent reference and the view model itself, so it
        // can send events and also read state.
        SearchBarSearch(
            searchViewModel::onEvent,
            searchViewModel = searchViewModel
        )
        Spacer(
            Modifier.height(
                10.dp
            )
        )
        if (!searchViewModel.isActive) {
            // Keyed on isLoadingSearch, so the effect restarts whenever the flag changes. It
            // fetches top videos and recent searches only while the flag is true, then clears it,
            // so coming back to this branch does not refetch unless something sets the flag again.
            LaunchedEffect(searchViewModel.isLoadingSearch) {
                if (searchViewModel.isLoadingSearch) {
                    searchViewModel.getTopVideoApi()
                    searchViewModel.getRecentSearch()
                    searchViewModel.isLoadingSearch = false
                }
            }
            // Each lambda is remembered under the object it captures, so ChildSearchView gets the
            // same instance across recompositions until that object changes.
            ChildSearchView(
                searchViewModel,
                playerViewModel,
                onSubmit,
                remember(sharedViewModel) { { item: Pair<*, *> -> sharedViewModel.addOpenBottomSheet(item) } },
                remember(onPlaylistOpen) { { item: PlaylistModel -> onPlaylistOpen(item) } },
                remember(onArtistOpen) { { item: PlaylistModel -> onArtistOpen(item) } },
                bottomPadding
            )
        } else {
            // The Unit key runs this once each time the results branch enters composition, so
            // history is reloaded each time the results view appears.
            LaunchedEffect(
                Unit
            ) {
                searchViewModel.getHistorySearch()
            }
            // Tapping a playlist result only records it in recent searches; opening it goes
            // through the separate onPlaylistOpenItem callback.
            val onPlaylistClickItem = remember(searchViewModel) { { item: PlaylistModel -> searchViewModel.addItemRecentSearch(item) } }
            val onArtistClickItem = remember(sharedViewModel) { { item : Pair<*, *> -> sharedViewModel.addOpenBottomSheet(item)} }
            val onPlaylistOpenItem = remember(onPlaylistOpen) { { item : PlaylistModel -> onPlaylistOpen(item)} }
            val onArtistOpenItem = remember(onArtistOpen) { { item : PlaylistModel -> onArtistOpen(item)}}
            // Both the message and the Boolean flag are passed unchanged to
            // sharedViewModel.showToast.
            val onTextChange = remember(sharedViewModel) { { text: String, toast: Boolean ->
                sharedViewModel.showToast(text, toast)
            } }
            SearchResultView(
                listHistorySearch,
                searchViewModel,
                playerViewModel,
                onRemoveHistory,
                onSubmit,
                listTypeSearch,
                onPlaylistClickItem,
                onArtistClickItem,
                onPlaylistOpenItem,
                onArtistOpenItem,
                onTextChange,
                bottomPadding
            )
        }
    }
}
@Composable
fun SearchView(
    navControllerMain: NavController,
    onEvent: (SearchEvent) -> Unit,
    onEventPlayer: (PlayerEvent) -> Unit,
    listHistorySearch: List<String>,
    listTypeSearch : List<Pair<Int, Int>>,
    sharedViewModel: SharedViewModel,
    searchViewModel: SearchViewModel,
    playerViewModel: PlayerViewModel,
    bottomPadding: Dp
){

    // Only used as the Context for the offline Toast.
    val activity = LocalContext.current
    val manager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val onRemoveHistory = remember(onEvent) { { item: String -> onEvent(SearchEvent.RemoveItemHistorySearch(item)) } }
    // The remember keys include the focus manager, keyboard controller and context, so the lambda
    // is rebuilt when any of them changes instead of keeping old ones.
    val onSubmit: (String) -> Unit = remember(searchViewModel, onEvent, manager, keyboardController, activity) {
        { item: String ->
            if (NetworkState.isConnected()) {
                // The query is stored and paging state cleared before getDataSearch, so the new
                // request does not build on pages from an earlier query.
                searchViewModel.txtQuery = item
                searchViewModel.isActive = true
                searchViewModel.clearLoadMore()
                onEvent(SearchEvent.AddItemHistorySearch(item))
                searchViewModel.getDataSearch(
                    item,
                    searchViewModel.chooseTypeSearch.toString(),
                    ""
                )
                // Focus is cleared and the keyboard hidden only after the request has started.
                searchViewModel.isFocused = false
                manager.clearFocus()
                keyboardController?.hide()
            } else {
                // When offline, the view model and history are left untouched and only this toast
                // is shown.
                Toast.makeText(
                    activity,
                    R.string.NO_INTERNET_CONNECTION,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    val onPlaylistOpen: (PlaylistModel) -> Unit = remember(navControllerMain) {
        { item: PlaylistModel ->
            InterAdsConfig.showAdIfReady()
            // The playlist travels in the route as URL-safe Base64 of its JSON
            val json = try {
                val jsonString = Json.encodeToString(PlaylistModel.serializer(), item)
                // toByteArray without an argument uses UTF-8, so non-ASCII titles survive the
                // Base64 step.
                val jsonEncoded = jsonString.toByteArray()
                val base64String = Base64.encodeToString(
                    jsonEncoded,
                    Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
                )
                URLEncoder.encode(base64String, "UTF-8")
            } catch (e: Exception) {
                // If any step throws, json becomes null and the let below skips navigation, so the
                // tap only triggers the ad call.
                e.printStackTrace()
                null
            }
            json?.let {
                // Builds a route of the form explore/<view type int>/<encoded playlist>, where
                // SEARCH_ALBUMS selects the type.
                navControllerMain.navigate("explore/${ViewType.toInt(ViewType.SEARCH_ALBUMS)}/$it")
            }
        }
    }

    // Same encoding as onPlaylistOpen, differing only in the route number.
    val onArtistOpen: (PlaylistModel) -> Unit = remember(navControllerMain) {
        { item: PlaylistModel ->
            InterAdsConfig.showAdIfReady()
            val json = try {
                val jsonString = Json.encodeToString(PlaylistModel.serializer(), item)
                val jsonEncoded = jsonString.toByteArray()
                val base64String = Base64.encodeToString(
                    jsonEncoded,
                    Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
                )
                URLEncoder.encode(base64String, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            json?.let {
                // The route has the same shape as the playlist route, with SEARCH_ARTISTS as the
                // type.
                navControllerMain.navigate("explore/${ViewType.toInt(ViewType.SEARCH_ARTISTS)}/$it")
            }
        }
    }

    // Kotlin accepts named and positional arguments mixed here only because each one sits at its
    // declared parameter position, so reordering SearchContent's parameters would break this call.
    SearchContent(
        listHistorySearch = listHistorySearch,
        sharedViewModel,
        searchViewModel,
        playerViewModel,
        listTypeSearch,
        onRemoveHistory = onRemoveHistory,
        onSubmit = onSubmit,
        onPlaylistOpen = onPlaylistOpen,
        onArtistOpen = onArtistOpen,
        bottomPadding
    )
}
