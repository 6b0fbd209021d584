package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.explore.state.ExploreGlobalUiState
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Primary500
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the global chart header, a pager of playlist pages and one tappable indicator per page.
 * The injected scope runs the indicator scroll animations.
 */
class ExploreGlobalChartContent(
    private val exploreViewModels: ExploreViewModels,
    private val bottom: Float,
    private val onNavigationGlobalChart: (PlaylistModel) -> Unit,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val listState = exploreViewModels.exploreGlobalUiState
        // success is nullable, so null counts as not loaded and the header is skipped.
        if (listState.success == true) {
            Text(
                text = stringResource(R.string.GLOBAL_CHART),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, bottom = 12.dp),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 20.sp)
            )
            // Only a non-empty list gets a pager, so the page count here is at least 1.
            if (listState.listPlaylists.isNotEmpty()) {
                // The lambda is re-read by the pager state, so the page count follows later
                // changes to the list size.
                val pagerState = rememberPagerState(pageCount = { getPlaylistPageCount(listState) })
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    ExploreGlobalPagerContent(listState, onNavigationGlobalChart).invoke(this, page)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // One indicator per page; tapping it scrolls the pager to that page
                    repeat(pagerState.pageCount) { iteration ->
                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .height(4.dp)
                                .padding(horizontal = 3.dp)
                                .background(
                                    if (pagerState.currentPage == iteration)
                                        Primary500
                                    else
                                        Dark3,
                                    RoundedCornerShape(4.dp)
                                )
                                .clickable {
                                    // animateScrollToPage suspends, so it must run in a coroutine
                                    // rather than in the click handler itself.
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(iteration)
                                    }
                                },
                        )
                    }
                }
            }
        } else if (listState.empty != true) {
            listState.errorMessage
        }
        // Emitted in every state, so the bottom inset is kept even when nothing else renders;
        // bottom is taken as dp.
        Spacer(modifier = Modifier.height(bottom.dp))
    }

    companion object {
        /**
         * Ceiling division by 10. For example, 23 items give 2 full pages plus 1 partial page, so
         * 3; 20 items give exactly 2; 0 items give 0.
         */
        private fun getPlaylistPageCount(listState: ExploreGlobalUiState): Int {
            val pageSize = 10
            val lastPageItem = listState.listPlaylists.size % pageSize
            val fullPages = listState.listPlaylists.size / pageSize
            return if (lastPageItem == 0) {
                fullPages
            } else {
                fullPages + 1
            }
        }
    }
}
