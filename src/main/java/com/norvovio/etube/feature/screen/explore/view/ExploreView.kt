/*
 * Builds the Explore screen as a full-size lazy column on the dark1 background with two items,
 * each delegating to a content composable that receives this screen's view models and navigation
 * callbacks. Scroll state comes from exploreViewModels.listExploreState, so the position is held
 * by the view model rather than by this composition. Apart from that, the view keeps only a
 * coroutine scope for the chart section.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.dark1

/**
 * Explore screen as one vertical list: the first item is built by ExploreViewItemContent, the
 * second by ExploreGlobalChartContent.
 */
@Composable
fun ExploreView(
    sharedViewModel: SharedViewModel,
    playerViewModel: PlayerViewModel,
    exploreViewModels: ExploreViewModels,
    playVideos: (VideoModel) -> Unit,
    onNavigationAlbumDetail: (PlaylistModel) -> Unit,
    onNavigationArtistDetail: (PlaylistModel) -> Unit,
    onNavigationPodcastSeeAll: () -> Unit,
    onNavigationArtistsSeeAll: () -> Unit,
    onNavigationRecentPlay: () -> Unit,
    onNavigationGlobalChart: (PlaylistModel) -> Unit,
    padding: Dp,
    navControllerMain: NavController,
) {
    // rememberCoroutineScope ties this scope to the composition: it is cancelled when ExploreView
    // leaves it, and so is anything the chart section launches with it.
    val scope = rememberCoroutineScope()

    // Background comes before padding in the chain, so dark1 also fills the 5dp top gap.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(dark1, RectangleShape)
        .padding(top = 5.dp),
        state = exploreViewModels.listExploreState
    ) {
        item {
            // Arguments are passed by position, so their order must match ExploreViewItemContent's
            // parameter order.
            ExploreViewItemContent(
                exploreViewModels,
                navControllerMain,
                onNavigationArtistsSeeAll,
                playerViewModel,
                playVideos,
                onNavigationArtistDetail,
                onNavigationAlbumDetail,
                sharedViewModel,
                onNavigationRecentPlay
            )
        }

        item {
            // ExploreGlobalChartContent is built first and then invoked with this LazyItemScope;
            // padding goes in as padding.value, a bare Float in dp with the Dp type dropped.
            ExploreGlobalChartContent(
                exploreViewModels,
                padding.value,
                onNavigationGlobalChart,
                scope
            )(this)
        }
    }
}
