/*
 * Renders one pager page of global chart playlists as a two-column grid of up to ten. invoke cuts
 * the page's slice out of globalUiState.listPlaylists, splits it into rows of two and draws each
 * playlist with ItemGlobalChart. A click hands that playlist to onNavigationGlobalChart. The 15dp
 * gaps sit only between neighbouring items and rows, never after the last one.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.explore.component.ItemGlobalChart
import com.norvovio.etube.feature.screen.explore.state.ExploreGlobalUiState

class ExploreGlobalPagerContent(
    private val globalUiState: ExploreGlobalUiState,
    private val onNavigationGlobalChart: (PlaylistModel) -> Unit,
) {
    @Composable
    fun invoke(pagerScope: PagerScope, page: Int) {
        // Page p covers indexes 10p up to 10p+10, clipped to the list size: with 25 playlists,
        // page 2 gives subList(20, 25), which is five items. page times 10 must not exceed the
        // size, or subList throws.
        val playListPage =
            globalUiState.listPlaylists.subList(
                page * 10,
                minOf(
                    (page + 1) * 10,
                    globalUiState.listPlaylists.size
                )
            )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // chunked(2) keeps the order, so five items become rows of 2, 2 and 1, and an empty
            // slice draws no rows.
            val rows = playListPage.chunked(2)
            rows.forEachIndexed { rowIndex, chunkRow ->
                // each chunkRow holds up to 2 items (grid with 2 columns)
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each item has weight 1f, so two items split the row evenly, while a lone
                    // item in an odd last row fills the whole width.
                    chunkRow.forEachIndexed { itemIndex, item ->
                        ItemGlobalChart(
                            image = item.thumbnail ?: "",
                            title = item.title ?: "",
                            onClick = remember(onNavigationGlobalChart, item) {
                                {
                                    // remember keeps this lambda across recompositions until the
                                    // callback or the item changes.
                                    onNavigationGlobalChart(item)
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                        )
                        if (itemIndex < chunkRow.size - 1) {
                            Spacer(modifier = Modifier.width(15.dp))
                        }
                    }
                }
                if (rowIndex < rows.size - 1) {
                    Spacer(modifier = Modifier.height(15.dp))
                }
            }
        }
    }
}
