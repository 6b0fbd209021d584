/*
 * Builds the explore screen as one padded column: a header, then the featured podcast, artist,
 * popular-playlist and chart sections, and a recently-played row only for a logged-in session.
 * Each section reads its own ui state from ExploreViewModels (recently played reads
 * PlayerViewModel) and picks a shimmer or real content through a `when` whose first true branch
 * wins. Every row's LazyListState lives on the view model and is passed in, so this code never
 * creates its own scroll state. Taps leave through the navigation and playback callbacks given by
 * the caller. ExploreGlobalChartContent separately draws global chart playlists in a pager of
 * ten-item pages, with tappable page indicators scrolled on a supplied coroutine scope.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.navigation.NavController

import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.shimmer.ShimmerArtistHome
import com.norvovio.etube.core.shimmer.ShimmerArtists
import com.norvovio.etube.core.shimmer.ShimmerPopular
import com.norvovio.etube.core.shimmer.ShimmerSongs
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.explore.component.HeaderHomeComposable
import com.norvovio.etube.feature.screen.explore.component.ItemArtistHome
import com.norvovio.etube.feature.screen.explore.component.ItemArtistsPopular
import com.norvovio.etube.feature.screen.explore.component.ItemPlaylistPopular
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.utils.component.ItemSongs
import com.norvovio.etube.feature.utils.component.TitleRow
import com.norvovio.etube.feature.utils.other.debounce
import com.norvovio.etube.feature.utils.other.SizeScreen
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import com.norvovio.etube.feature.screen.explore.state.ExploreGlobalUiState
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Primary500
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every section is drawn from the same composition, so each recomposition re-evaluates all the
 * `when` blocks below against the current ui state flags.
 */
@Composable
internal fun ExploreViewItemContent(
    exploreViewModel: ExploreViewModels, navControllerMain: NavController,
    onNavigationArtistsSeeAll: () -> Unit, playerViewModel: PlayerViewModel,
    playVideos: (VideoModel) -> Unit, onNavigationArtistDetail: (PlaylistModel) -> Unit,
    onNavigationAlbumDetail: (PlaylistModel) -> Unit, sharedViewModel: SharedViewModel,
    onNavigationRecentPlay: () -> Unit
) {

    // Passed by reference to the header, which triggers a navigation to the "search" route on the
    // main controller rather than through a callback.
    fun searchNavigation() {
        navControllerMain.navigate("search")
    }

    fun artistsSeeAllClick() {
        // Only this callback goes through debounce, under a key of its own; the artist, album,
        // recent and playback callbacks below are called directly.
        debounce("EXPLORE_VIEW_SEE_ALL_ARTISTS") {
            onNavigationArtistsSeeAll()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp)
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The login session is passed as it is, so the header receives null when no user is logged
        // in.
        HeaderHomeComposable(
            exploreViewModel.loginSessionImpl.loginSession,
            ::searchNavigation
        )
        Spacer(modifier = Modifier.height(20.dp))
        /* --------------------------------------------------------------------- Podcast ---------------------------------------------------------------------- */
        Text(
            text = stringResource(R.string.FEATURED_PODCAST_RADIO),
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 20.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
        )
        // The flags are nullable and compared with `== true`, so null counts as false; because
        // loading is checked first, a state with both loading and success set still shows the
        // shimmer. The empty, error and else branches draw nothing, leaving only the section
        // title.
        when {

            exploreViewModel.explorePodcastUiState.loading == true -> {
                // Two 220-wide 16:9 placeholders, the same width and ratio as the podcast cards
                // drawn on success.
                ShimmerArtists(
                    count = 2,
                    width = 220.0,
                    shape = RoundedCornerShape(20.dp),
                    aspectRatio = 16 / 9f
                )
            }

            exploreViewModel.explorePodcastUiState.success == true -> {
                val videos: List<VideoModel> =
                    exploreViewModel.explorePodcastUiState.listPodcast

                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth(),
                    state = exploreViewModel.listRowStatePodcast,
                ) {
                    // A missing title shows "No title" and a missing thumbnail becomes an empty
                    // image string; tapping a card plays the video instead of navigating.
                    itemsIndexed(videos) { _, video ->
                        ItemArtistsPopular(
                            width = 220.0,
                            weight = 16 / 9f,
                            title = video.title ?: "No title",
                            image = video.thumbnail ?: "",
                            shape = RoundedCornerShape(20),
                            onClick = {
                                playVideos(video)
                            }
                        )
                    }
                }
            }

            exploreViewModel.explorePodcastUiState.empty == true -> {

            }

            exploreViewModel.explorePodcastUiState.errorMessage != null -> {

            }

            else -> {

            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        /* --------------------------------------------------------------------- Artists ---------------------------------------------------------------------- */
        TitleRow(
            title = stringResource(R.string.ARTISTS),
            onClick = ::artistsSeeAllClick
        )
        /* --------------------------------------------------------------------- Artists ---------------------------------------------------------------------- */
        when {
            exploreViewModel.exploreArtistsUiState.loading == true -> {
                // Unlike the podcast section, the artist shimmer takes no size arguments.
                ShimmerArtistHome()
            }

            exploreViewModel.exploreArtistsUiState.success == true -> {
                val artists: List<PlaylistModel> =
                    exploreViewModel.exploreArtistsUiState.listArtists

                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth(),
                    state = exploreViewModel.listRowStateArtists,
                ) {
                    // Each artist item passes the whole PlaylistModel to the detail callback.
                    itemsIndexed(artists) { _, artist ->
                        ItemArtistHome(
                            item = artist,
                            onClick = {
                                onNavigationArtistDetail(artist)
                            }
                        )
                    }
                }
            }

            exploreViewModel.exploreArtistsUiState.empty == true -> {

            }

            exploreViewModel.exploreArtistsUiState.errorMessage != null -> {

            }

            else -> {

            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        /* --------------------------------------------------------------------- Popular ---------------------------------------------------------------------- */
        when {
            // Five popular placeholders are shown while loading.
            exploreViewModel.explorePopularUiState.loading == true -> {
                ShimmerPopular(5)
            }

            exploreViewModel.explorePopularUiState.success == true -> {
                // Success with an empty album list draws nothing, the same as the empty branch.
                if (exploreViewModel.explorePopularUiState.listAlbums.isNotEmpty()) {
                    ItemPlaylistPopular(
                        list = exploreViewModel.explorePopularUiState.listAlbums,
                        onClick = {
                            onNavigationAlbumDetail(it)
                        },
                        exploreViewModel.listRowStatePopular
                    )
                }
            }

            exploreViewModel.explorePopularUiState.empty == true -> {

            }

            // The error is cleared while composing, so the next read of this state finds no error
            // message and falls through to the else branch.
            exploreViewModel.explorePopularUiState.errorMessage != null -> {
                exploreViewModel.explorePopularUiState.errorMessage = null
            }

            else -> {

            }
        }

        // The chart title is drawn whatever the chart state is, even while loading or on error.
        Text(
            text = stringResource(R.string.ETUBE_CHART),
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 20.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, end = 20.dp, bottom = 20.dp)
        )
        // With no keywords the whole chip row is skipped, but the chart list below is still drawn.
        if (exploreViewModel.listKeywordHashtag.isNotEmpty()) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth(),
                state = exploreViewModel.listRowStateKeyword
            ) {
                // Errors while building the keyword row are ignored
                try {
                    // The key joins keyword and index, so duplicate keywords stay distinct: "pop"
                    // at index 0 and 3 become "pop-0" and "pop-3". Selection is matched by index
                    // against choosePositionKeywordHashtag, while the click passes the keyword
                    // text to selectKeyword.
                    itemsIndexed(
                        items = exploreViewModel.listKeywordHashtag,
                        key = { index, item -> "$item-$index" }
                    ) { index, keyword ->
                        Chip(
                            modifier = Modifier
                                .padding(vertical = 4.dp),
                            text = keyword,
                            selected = index == exploreViewModel.choosePositionKeywordHashtag,
                            onClick = {
                                exploreViewModel.selectKeyword(keyword)
                            }
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        /* ---------------------------------------------------------------------- Chart ----------------------------------------------------------------------- */
        when {
            // Five song placeholders, matching the five songs shown on success.
            exploreViewModel.exploreChartUiState.loading == true -> {
                ShimmerSongs(5)
            }

            exploreViewModel.exploreChartUiState.success == true -> {
                if (exploreViewModel.exploreChartUiState.listVideos.isNotEmpty()) {
                    // This row has no spacedBy; the gap between songs comes from each item's 20 dp
                    // end padding. If screenWidth() returns 400, each item is 340 dp wide and,
                    // since padding is applied after width, 320 dp of that holds the song.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = exploreViewModel.listRowStateChart
                    ) {
                        val videoTop5 =
                            exploreViewModel.exploreChartUiState.listVideos.take(5)
                        // Only the first five chart videos are shown, or fewer if the list is
                        // shorter. A LazyRow item has no width of its own, so each song gets 85%
                        // of the screen for its text column. byCharts is set before playVideos.
                        itemsIndexed(videoTop5) { index, item ->
                            ItemSongs(
                                type = ViewType.EXPLORE_CHART,
                                videoModel = item,
                                onClick = {
                                    sharedViewModel.byCharts = true
                                    playVideos(item)
                                },
                                modifier = Modifier.width((SizeScreen().screenWidth() * 0.85).dp).padding(end = 20.dp)
                            )
                        }
                    }
                }
            }

            exploreViewModel.exploreChartUiState.empty == true -> {
                // The empty flag is reset to false during composition, so on a later read this
                // branch no longer applies and the state falls to the error or else branch.
                exploreViewModel.exploreChartUiState.empty = false
            }

            exploreViewModel.exploreChartUiState.errorMessage != null -> {
                // As in the popular section, the chart error is cleared in place and nothing is
                // shown for it.
                exploreViewModel.exploreChartUiState.errorMessage = null
            }

            else -> {

            }
        }

        // Without a login session the recently-played section is left out entirely, whatever state
        // PlayerViewModel holds.
        if (exploreViewModel.loginSessionImpl.loginSession != null) {
            when {
                // This state comes from PlayerViewModel, while the row's scroll state below comes
                // from ExploreViewModels.
                playerViewModel.exploreRecentUiState.loading == true -> {
                    // Four shimmer placeholders are shown without the section title, which is
                    // drawn only in the success branch.
                    ShimmerArtists(
                        count = 4,
                        shape = RoundedCornerShape(20.dp)
                    )
                }

                // The spacer and "recently played" title live inside this branch, so loading,
                // empty and error states show no heading.
                playerViewModel.exploreRecentUiState.success == true -> {
                    Spacer(modifier = Modifier.height(20.dp))
                    TitleRow(
                        title = stringResource(R.string.RECENTLY_PLAYED),
                        onClick = { onNavigationRecentPlay() }
                    )
                    val videos: List<VideoModel> =
                        playerViewModel.exploreRecentUiState.listVideos

                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        modifier = Modifier.fillMaxWidth(),
                        state = exploreViewModel.listRowStateRecent
                    ) {
                        // Recent cards are 130 wide with ratio 1, smaller than the 220-wide 16:9
                        // podcast cards that use the same item composable.
                        itemsIndexed(videos) { _, video ->
                            ItemArtistsPopular(
                                width = 130.0,
                                weight = 1f,
                                title = video.title ?: "No title",
                                image = video.thumbnail ?: "",
                                shape = RoundedCornerShape(20),
                                onClick = {
                                    playVideos(video)
                                }
                            )
                        }
                    }

                }

                playerViewModel.exploreRecentUiState.empty == true -> {

                }

                playerViewModel.exploreRecentUiState.errorMessage != null -> {

                }

                else -> {

                }
            }
        }

    }


}

/**
 * One keyword of the chart row; the selected keyword is drawn in primary500.
 */
@Composable
private fun Chip(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    // The background is applied before clickable, so the whole rounded chip, padding included, is
    // the touch target.
    Box(
        modifier = modifier
            .background(if (selected) primary500 else dark3, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Used as a callable: invoke draws the global chart section for one lazy item. bottom sets the
 * trailing spacer height in dp, and coroutineScope is needed because indicator taps start a
 * suspend scroll.
 */
class ExploreGlobalChartContent(
    private val exploreViewModels: ExploreViewModels,
    private val bottom: Float,
    private val onNavigationGlobalChart: (PlaylistModel) -> Unit,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only a success state draws the title and pager; other states draw just the bottom
        // spacer.
        val listState = exploreViewModels.exploreGlobalUiState
        if (listState.success == true) {
            Text(
                text = stringResource(R.string.GLOBAL_CHART),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, bottom = 12.dp),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 20.sp)
            )
            // A successful but empty playlist list shows the title with no pager and no
            // indicators.
            if (listState.listPlaylists.isNotEmpty()) {
                // The page count is a lambda, so it is recomputed from the current list size
                // instead of being fixed when the pager state is first remembered.
                val pagerState = rememberPagerState(pageCount = { getPlaylistPageCount(listState) })
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    ExploreGlobalPagerContent(listState, onNavigationGlobalChart).invoke(this, page)
                }
                // Indicator colors use Primary500 and Dark3, while Chip above uses the lowercase
                // primary500 and dark3.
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
                                .width(30.dp)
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
                                    // animateScrollToPage is a suspend call, so each tap launches
                                    // it on the supplied scope instead of running inside the click
                                    // handler.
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
        // This spacer is drawn for every state, including loading and empty, so the bottom gap is
        // always reserved.
        Spacer(modifier = Modifier.height(bottom.dp))
    }

    companion object {
        /**
         * Rounds the playlist count up to whole pages of ten: 25 playlists give 2 full pages plus
         * 1 partial, so 3; 20 give exactly 2; 0 give 0.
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
