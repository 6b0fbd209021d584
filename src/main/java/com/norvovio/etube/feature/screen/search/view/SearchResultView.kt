/*
 * Shows either the typing aids or the tabbed results, chosen by searchViewModel.isFocused on each
 * recomposition. The tab row matches the second value of each listTypeSearch pair against
 * searchViewModel.chooseTypeSearch. A tap on another tab stores the new id and starts a fresh
 * request. Below the row, a when on that id picks one of five lists from searchUiState, starts
 * that tab's collector in a LaunchedEffect and hands the rows to ResultList, which chooses between
 * a loader, the not-found view and the list.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.theme.Dark1
import com.norvovio.etube.feature.theme.Greyscale500
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.NotFoundSearch
import com.norvovio.etube.feature.utils.component.ReloadButton

/**
 * The search page in results mode. While the field has focus it lists the search history (empty query) or the
 * suggestions for the query; otherwise it shows the result tabs, each with its own list that loads the next page
 * when scrolled near its end.
 */
@Composable
fun SearchResultView(
    listHistorySearch: List<String>,
    searchViewModel: SearchViewModel,
    playerViewModel: PlayerViewModel,
    onRemoveHistory: (String) -> Unit,
    onSubmit: (String) -> Unit,
    listTypeSearch: List<Pair<Int, Int>>,
    saveRecentSearch: (PlaylistModel) -> Unit,
    openBottomSheetMore: (Pair<*, *>) -> Unit,
    onNavigationExplorePlaylist: (PlaylistModel) -> Unit,
    onNavigationExploreArtists: (PlaylistModel) -> Unit,
    toast: (String, Boolean) -> Unit,
    bottom: Dp
) {
    // Focus takes priority over results: while the field is focused, neither the tabs nor their
    // collectors are composed.
    if (searchViewModel.isFocused) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The decision rests only on emptiness, so a query of a single space counts as
            // non-empty and shows suggestions.
            if (searchViewModel.txtQuery.isEmpty()) {
                // newest searches first
                val history = listHistorySearch.asReversed()
                items(history.size, contentType = SearchHistoryContentType(history)) { index ->
                    SearchHistoryItem(history, onSubmit, onRemoveHistory).invoke(this, index)
                }
            } else {
                // toList takes a snapshot, so the item count and the indexes the row lambdas use
                // come from the same list even if listSuggests changes.
                val suggests = searchViewModel.listSuggests.toList()
                items(suggests.size, contentType = ItemContentTypeLambda(suggests)) { index ->
                    SearchSuggestItemContent(index, suggests, onSubmit)
                }
            }
            // The trailing spacer of height bottom lets the last row scroll clear of the bottom
            // edge.
            item { Spacer(modifier = Modifier.height(bottom)) }
        }
        // Returning here keeps the results Column below from composing in the same pass.
        return
    }

    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        // The tab is found by type id, not by position. With searchEnum, id 4 selects index 3
        // (ARTISTS) and id 3 selects index 4 (LIVE_STREAM). An id missing from the list gives -1,
        // which is coerced to the first tab.
        val selectedIndex = listTypeSearch.indexOfFirst { it.second == searchViewModel.chooseTypeSearch }.coerceAtLeast(0)
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            containerColor = Dark1,
            edgePadding = 20.dp,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    color = Primary500
                )
            },
            divider = {}
        ) {
            listTypeSearch.forEachIndexed { index, (label, type) ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = {
                        if (type != searchViewModel.chooseTypeSearch) {
                            // Tapping the tab that is already selected does nothing. When offline,
                            // the choice stays unchanged and only a toast appears.
                            if (NetworkState.isConnected()) {
                                // A new tab starts its own search from the first page.
                                searchViewModel.chooseTypeSearch = type
                                searchViewModel.clearLoadMore()
                                // The type id goes to the request as text, so ARTISTS sends "4".
                                // The query is the current field text.
                                searchViewModel.getDataSearch(searchViewModel.txtQuery, type.toString(), "")
                            } else {
                                toast(context.getString(R.string.NO_INTERNET_CONNECTION), false)
                            }
                        }
                    },
                    text = { Text(text = stringResource(label)) },
                    selectedContentColor = Color.White,
                    unselectedContentColor = Greyscale500
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        // One read of searchUiState serves every branch. The loading flag is shared by all tabs,
        // while each tab reads its own list.
        val state = searchViewModel.searchUiState
        // Cases 0 to 3 match ALL, SONGS, ALBUMS and LIVE_STREAM by id. The else branch takes
        // ARTISTS (4) and any other id.
        when (searchViewModel.chooseTypeSearch) {
            0 -> {
                // Each branch keys its LaunchedEffect on its own LazyListState. The collector
                // starts when the branch enters composition and is cancelled when another tab
                // replaces it or the field regains focus. It restarts only if that state object
                // changes.
                LaunchedEffect(searchViewModel.listStateSearchAlls) { searchViewModel.collectAllSearchResults() }
                // Emptiness is judged on this tab's list alone, so a tab can show not-found while
                // other tabs hold results.
                ResultList(searchViewModel, searchViewModel.listStateSearchAlls, state.loading, state.listAlls.isEmpty(), bottom) {
                    items(state.listAlls.size, contentType = SongItemContentType(state.listAlls)) { index ->
                        SongItemContent(index, state.listAlls, playerViewModel, saveRecentSearch, searchViewModel, openBottomSheetMore)
                    }
                }
            }

            1 -> {
                // Same pattern as case 0, with its own collector object built on searchViewModel.
                LaunchedEffect(searchViewModel.listStateSearchVideos) { SearchVideoListCollector(searchViewModel).collect() }
                ResultList(searchViewModel, searchViewModel.listStateSearchVideos, state.loading, state.listVideos.isEmpty(), bottom) {
                    items(state.listVideos.size, contentType = SongItemContentTypeAlt(state.listVideos)) { index ->
                        SongItemContentAlt(index, state.listVideos, playerViewModel, saveRecentSearch, searchViewModel, openBottomSheetMore)
                    }
                }
            }

            2 -> {
                LaunchedEffect(searchViewModel.listStateSearchAlbums) { SearchAlbumListCollector(searchViewModel).collect() }
                ResultList(searchViewModel, searchViewModel.listStateSearchAlbums, state.loading, state.listAlbums.isEmpty(), bottom) {
                    items(state.listAlbums.size, contentType = PlaylistItemContentType(state.listAlbums)) { index ->
                        PlaylistItemContent(index, state.listAlbums, onNavigationExplorePlaylist, saveRecentSearch)
                    }
                }
            }

            3 -> {
                LaunchedEffect(searchViewModel.listStateSearchLives) { searchViewModel.collectLiveSearchResults() }
                ResultList(searchViewModel, searchViewModel.listStateSearchLives, state.loading, state.listLives.isEmpty(), bottom) {
                    items(state.listLives.size, contentType = VideoItemsContentType(state.listLives)) { index ->
                        VideoItemsItem(state.listLives, playerViewModel, saveRecentSearch, searchViewModel, openBottomSheetMore).invoke(this, index)
                    }
                }
            }

            else -> {
                LaunchedEffect(searchViewModel.listStateSearchArtists) { SearchArtistListCollector(searchViewModel).collect() }
                ResultList(searchViewModel, searchViewModel.listStateSearchArtists, state.loading, state.listArtists.isEmpty(), bottom) {
                    items(state.listArtists.size, contentType = ArtistItemContentType(state.listArtists)) { index ->
                        ArtistItemContent(index, state.listArtists, onNavigationExploreArtists, saveRecentSearch)
                    }
                }
            }
        }
    }
}

/**
 * One tab's list: a loader while the first page loads, NotFoundSearch when it has nothing, else its items, a loader
 * while the next page loads, and the bottom space.
 */
@Composable
private fun ResultList(
    searchViewModel: SearchViewModel,
    listState: LazyListState,
    loading: Boolean?,
    isEmpty: Boolean,
    bottom: Dp,
    content: LazyListScope.() -> Unit
) {
    // Loading is checked before isEmpty, so an empty list during the first load shows the loader
    // rather than the not-found view. A null loading value counts as not loading.
    when {
        loading == true -> ReloadButton(modifier = Modifier.fillMaxWidth().padding(20.dp))
        isEmpty -> NotFoundSearch(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp))
        else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            // The caller's rows come first, then an extra row only while
            // searchViewModel.isLoadMore is true, then the bottom spacer. This keeps the next-page
            // row directly under the last result.
            content()
            if (searchViewModel.isLoadMore) {
                item(content = ComposableSingletonsSearchResultViewKt.lambda_1)
            }
            item { Spacer(modifier = Modifier.height(bottom)) }
        }
    }
}
