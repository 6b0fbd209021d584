/*
 * Draws one chart page of a lazy list: the inner video list at index becomes a vertical column of
 * ItemSongs in the explore-chart style. Each video plays through playVideos when clicked, and
 * sharing goes through sharedViewModel.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.utils.component.ItemSongs
import com.norvovio.etube.feature.utils.other.SizeScreen

// handle logic for content of a chart page
class ExploreItemsContent1 (
    private val items: List<List<VideoModel>>,
    val playVideos: (VideoModel) -> Unit,
    val sharedViewModel: SharedViewModel,
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]

        val screenWidth = SizeScreen().screenWidth()

        // The column takes 85% of the value from SizeScreen, so 400 gives 340.0, which is used as
        // 340dp.
        val bannerWidth = screenWidth * 0.85 // 85% of screen width

        // width comes before padding, so the 20dp end padding lies inside the banner width and
        // does not add to it.
        Column(
            modifier = Modifier
                .width(bannerWidth.toFloat().dp)
                .padding(end = 20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both callbacks are remembered by their keys, so the same instances are reused across
            // recompositions while playVideos, video or sharedViewModel stay equal.
            item.forEach { video ->
                val onClick = remember(playVideos, video) { ItemPlayCallback(playVideos, video) }
                val sharedClick = remember(sharedViewModel) { ItemSharedCallback(sharedViewModel) }
                ItemSongs(
                    viewType = ViewType.EXPLORE_CHART,
                    video = video,
                    onClick = onClick,
                    sharedClick,
                )
            }
        }
    }
}
