/*
 * Renders the library search area under a search field as one of two layouts, chosen by the view
 * model's focus flag. While focused, it lists past queries; tapping one runs it again and a remove
 * action deletes it. Otherwise it shows type chips bound to the view model's chosen type, then
 * shimmer placeholders, the matching playlists, albums and artists, or a not-found view, depending
 * on the flags in libraryUiState. Each row hands its item back through a navigation callback or
 * opens a more-options sheet.
 */
package com.norvovio.etube.feature.screen.mylibrary.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.shimmer.ShimmerSongs
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.search.component.ItemSearchHistory
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.utils.component.ItemArtists
import com.norvovio.etube.feature.utils.component.ItemPlaylist
import com.norvovio.etube.feature.utils.component.ListType
import com.norvovio.etube.feature.utils.component.NotFound

/**
 * Every action leaves through a callback; the view model is touched only to read isFocused and
 * libraryUiState and to read or write chooseTypeSearchList.
 */
@Composable
fun MyLibrarySearchView(
    myLibraryViewModel: MyLibraryViewModel,
    listHistorySearch: List<String>,
    listTypeSearch: List<Pair<Int, Int>>,
    onSearch: (String) -> Unit,
    removeItemHistorySearch: (String) -> Unit,
    onNavigationExplorePlaylist: (PlaylistModel) -> Unit,
    onNavigationExploreAlbums: (PlaylistModel) -> Unit,
    onNavigationExploreArtists: (PlaylistModel) -> Unit,
    openBottomSheetMore: (Pair<Int, PlaylistModel>) -> Unit,
    bottom: Dp,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
    ) {
        // Focused mode shows history only, even when search results already exist in the state.
        if (myLibraryViewModel.isFocused) {
            Text(
                stringResource(R.string.RECENT_SEARCH),
                style = MaterialTheme.typography.titleLarge,
                color = Color.White,
            )
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider(thickness = 1.dp, color = Dark3)
            Spacer(modifier = Modifier.height(10.dp))
            // Rows are keyed only by position, so two equal history strings appear as two rows,
            // and removing either passes that same string to removeItemHistorySearch.
            LazyColumn {
                itemsIndexed(listHistorySearch) { _, item ->
                    ItemSearchHistory(
                        item,
                        { onSearch(item) },
                        { removeItemHistorySearch(item) },
                    )
                }
            }
        } else {
            Spacer(modifier = Modifier.height(20.dp))

            // The chip shown as selected is the one whose value equals chooseTypeSearchList; a tap
            // writes the chip's value back, so the same number drives both the highlight and the
            // section filter below.
            ListType(
                listTypeSearch,
                { myLibraryViewModel.chooseTypeSearchList == it },
                { myLibraryViewModel.chooseTypeSearchList = it },
                Modifier,
            )

            Spacer(modifier = Modifier.height(20.dp))

            val state = myLibraryViewModel.libraryUiState
            // The flags are checked in order (loading, then successSearch, then emptySearch, then
            // errorMessageSearch), so loading wins if several are set; all three flags are
            // nullable and only an explicit true counts.
            if (state.loading == true) {
                ShimmerSongs(6)
            } else if (state.successSearch == true) {
                // The weight makes the list take the height left under the chips inside this
                // Column.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                ) {
                    // Type 0 shows every section; 1, 2 and 3 show only playlists, albums or artists
                    if (state.listSearchPlaylists.isNotEmpty() && listOf(0, 1)
                            .contains(myLibraryViewModel.chooseTypeSearchList)
                    ) {
                        // Sections use the Pair tags 0 for playlists, 1 for albums and 2 for
                        // artists, which differ from the filter numbers 1, 2 and 3.
                        itemsIndexed(state.listSearchPlaylists) { _, item ->
                            ItemPlaylist(
                                item,
                                { onNavigationExplorePlaylist(item) },
                                { openBottomSheetMore(Pair(0, item)) },
                            )
                        }
                    }

                    if (state.listSearchAlbums.isNotEmpty() && listOf(0, 2)
                            .contains(myLibraryViewModel.chooseTypeSearchList)
                    ) {
                        itemsIndexed(state.listSearchAlbums) { _, item ->
                            ItemPlaylist(
                                item,
                                { onNavigationExploreAlbums(item) },
                                { openBottomSheetMore(Pair(1, item)) },
                            )
                        }
                    }

                    if (state.listSearchArtists.isNotEmpty() && listOf(0, 3)
                            .contains(myLibraryViewModel.chooseTypeSearchList)
                    ) {
                        itemsIndexed(state.listSearchArtists) { _, item ->
                            ItemArtists(
                                item,
                                { onNavigationExploreArtists(item) },
                                { openBottomSheetMore(Pair(2, item)) },
                            )
                        }
                    }

                    // The trailing spacer of height bottom adds scroll room so the last row can
                    // move above anything that covers the bottom of the screen.
                    item { Spacer(modifier = Modifier.height(bottom)) }
                }
            } else if (state.emptySearch == true) {
                // With type 1, only the first clause can hold, so NotFound shows when the playlist
                // list is empty; with type 0, an empty list in any section is enough to show it.
                if ((state.listSearchPlaylists.isEmpty() &&
                            !listOf(2, 3).contains(myLibraryViewModel.chooseTypeSearchList)) ||
                    (state.listSearchAlbums.isEmpty() &&
                            !listOf(1, 3).contains(myLibraryViewModel.chooseTypeSearchList)) ||
                    (state.listSearchArtists.isEmpty() &&
                            !listOf(1, 2).contains(myLibraryViewModel.chooseTypeSearchList)) ||
                    (state.listSearchPlaylists.isEmpty() &&
                            state.listSearchAlbums.isEmpty() &&
                            state.listSearchArtists.isEmpty())
                ) {
                    // The weight gives NotFound the height left under the chips.
                    NotFound(modifier = Modifier.weight(1f))
                }
            } else if (state.errorMessageSearch != null) {

            }
        }
    }
}
