/*
 * Renders a "see all" screen that switches between two modes based on the view model's isActive
 * flag: a search field with search results, or a title bar over a paged three-column grid. The
 * composable reads its state from SeeAllViewModel and writes some of it back: the header toggles
 * isActive and isFocused, the search field writes txtQuery, and the grid's scroll position
 * triggers loadMore. Running the search is left to the onSearch callback, and item taps go to
 * onNavigationArtistDetail. Each grid ends with a full-width spacer whose height is the bottom
 * value.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.explore.component.ItemArtistsPopular
import com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel
import com.norvovio.etube.feature.theme.Dark1
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.utils.component.NotFound
import com.norvovio.etube.feature.utils.component.NotFoundSearch
import com.norvovio.etube.feature.utils.component.ReloadScreen
import com.norvovio.etube.feature.utils.component.TextFieldSearch

/**
 * Only typeView SEE_ALL_ARTISTS triggers paging in the scroll effect below. For any other type,
 * the grid shows whatever list the view model already holds.
 */
@Composable
fun SeeAllView(typeView: ViewType, title: String, seeAllViewModel: SeeAllViewModel, onSearch: (String) -> Unit, onNavigationArtistDetail: (PlaylistModel) -> Unit, onBack: () -> Unit, bottom: Dp) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Dark1)
    ) {
        // In search mode the field replaces the whole header row, so the back button is not shown.
        // requestFocus is true so the field takes focus as soon as it appears.
        if (seeAllViewModel.isActive) {
            TextFieldSearch(
                requestFocus = true,
                onFocused = { seeAllViewModel.isFocused = it },
                isActive = seeAllViewModel.isActive,
                txtQuery = seeAllViewModel.txtQuery,
                onCancel = {
                    // Show the loading state of the list again when leaving the search
                    seeAllViewModel.seeAllUiState = seeAllViewModel.seeAllUiState.copy(loading = true)
                },
                onActive = { seeAllViewModel.isActive = it },
                onQuery = { seeAllViewModel.txtQuery = it },
                onSearch = onSearch,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, bottom = 10.dp, start = 0.dp, end = 20.dp)
            )
        } else {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(15.dp))
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontSize = 24.sp,
                        lineHeight = 28.8.sp
                    )
                )
                // The weighted spacer takes the leftover width, which pushes the search icon to
                // the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Setting isActive switches both the header and the body to search mode on the
                // next recomposition.
                IconButton(onClick = {
                    seeAllViewModel.isActive = true
                    seeAllViewModel.isFocused = true
                }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
            }
        }
        HorizontalDivider(thickness = 1.dp, color = Dark3)

        // The body checks the same isActive flag as the header, so the two always show the same
        // mode.
        if (seeAllViewModel.isActive) {
            // A null or empty query shows the prompt instead of results, so clearing the field
            // hides any results from an earlier query.
            if (seeAllViewModel.txtQuery.isNullOrEmpty()) {
                NotFound(stringResource(R.string.PLEASE_ENTER_SONG_NAME), modifier = Modifier
                    .fillMaxSize())
            } else {
                val seeAllSearchUiState = seeAllViewModel.seeAllSearchUiState
                // The state flags are checked in this order: loading, success, empty, then error.
                // The first one that is true wins. Each is compared with == true, so a null flag
                // counts as false.
                if (seeAllSearchUiState.loadingSearch == true) {
                    // The weight lets the spinner fill the height left below the header and the
                    // divider.
                    ReloadScreen(modifier = Modifier.weight(1f))
                }
                else if (seeAllSearchUiState.successSearch == true) {
                    // No LazyGridState is passed here, so search results never page and their
                    // scroll position is not kept in the view model.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp, top = 20.dp)
                    ) {
                        val listSearchArtists = seeAllSearchUiState.listSearchArtists
                        itemsIndexed(items = listSearchArtists) { index, item ->
                            Box(modifier = Modifier.padding(8.dp)) {
                                // A null title falls back to a fixed label, and a null thumbnail
                                // becomes a blank image string.
                                ItemArtistsPopular(onClick = {
                                    onNavigationArtistDetail(item)
                                }, title = item.title ?: "No title", image = item.thumbnail ?: "")
                            }
                        }
                        // This spacer spans all three columns and adds bottom space after the last
                        // row of results.
                        item(key = 1, span = { GridItemSpan(3) }) { Spacer(Modifier.height(bottom)) }
                    }
                }
                else if (seeAllSearchUiState.emptySearch == true) {
                    NotFoundSearch(modifier = Modifier
                        .weight(1f)
                        .padding(start = 20.dp, end = 20.dp))
                } else if (seeAllSearchUiState.errorMessageSearch != null) {
                    seeAllSearchUiState.errorMessageSearch = null
                }
            }
        } else {
            val seeAllUiState = seeAllViewModel.seeAllUiState
            if (seeAllUiState.loading == true) {
                ReloadScreen(modifier = Modifier.weight(1f))
            } else if (seeAllUiState.success == true) {
                // The grid state comes from the view model, so the paging effect below reads the
                // layout info of this exact grid.
                val listSeeAllState = seeAllViewModel.listSeeAllState

                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp, top = 20.dp),
                    state = listSeeAllState
                ) {
                    // Only the artist list is rendered as cells. The spinner and spacer rows below
                    // are added either way.
                    if (seeAllUiState.listArtists.isNotEmpty()) {
                        val listArtists = seeAllUiState.listArtists
                        itemsIndexed(items = listArtists) { index, item ->
                            Box(modifier = Modifier.padding(8.dp)) {
                                ItemArtistsPopular(onClick = {
                                    onNavigationArtistDetail(item)
                                }, title = item.title ?: "No title", image = item.thumbnail ?: "")
                            }
                        }
                    }
                    // The spinner row is shown only while a load is in flight and isNoMoreItems
                    // is false.
                    if (seeAllViewModel.isLoadMore && !seeAllViewModel.isNoMoreItems) {
                        // Keys 1 and 2 keep the spinner row and the spacer row distinct in the
                        // same grid. Both span all three columns.
                        item(key = 1, span = { GridItemSpan(3) }) {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                    item(key = 2, span = { GridItemSpan(3) }) { Spacer(Modifier.height(bottom)) }
                }

                // The effect is keyed on the state object, so it restarts only if the view model
                // supplies a new grid state. snapshotFlow emits again each time the set of visible
                // items changes.
                LaunchedEffect(seeAllViewModel.listSeeAllState) {
                    // Request the next page once the last visible item is within 6 items of the end
                    snapshotFlow { seeAllViewModel.listSeeAllState.layoutInfo.visibleItemsInfo }
                        .collect { items ->
                            val totalItems = seeAllViewModel.listSeeAllState.layoutInfo.totalItemsCount - 6
                            // totalItemsCount includes the spinner and spacer rows. For example,
                            // with 30 items the threshold is 24, so paging starts once index 24 is
                            // visible. With fewer than 6 items the threshold is negative, so
                            // paging starts at once, even when no item is visible and the index
                            // falls back to 0.
                            val lastVisibleItemIndex = items.lastOrNull()?.index ?: 0
                            if (lastVisibleItemIndex >= totalItems) {
                                // This guard blocks a second request while one is pending and
                                // stops paging once isNoMoreItems is set.
                                if (!seeAllViewModel.isLoadMore && !seeAllViewModel.isNoMoreItems) {
                                    when(typeView) {
                                        ViewType.SEE_ALL_ARTISTS -> {
                                            // isLoadMore is set before loadMore is called, so
                                            // further scroll emissions during the request pass the
                                            // guard above without starting another load. Setting
                                            // it also shows the spinner row.
                                            seeAllViewModel.isLoadMore = true
                                            // loadMore takes the view type as an Int, so it is
                                            // converted with ViewType.toInt.
                                            seeAllViewModel.loadMore(ViewType.toInt(typeView))
                                        }
                                        else -> {}
                                    }

                                }
                            }
                        }
                }
            } else if (seeAllUiState.empty == true) {
                // The empty state shows NotFound with its default text and fills the remaining
                // height.
                NotFound(modifier = Modifier.weight(1f))
            } else if (seeAllUiState.errorMessage != null) {
                seeAllUiState.errorMessage = null
            }
        }
    }
}
