/*
 * Builds the child search screen as one scrolling list of three stacked sections: tappable keyword
 * chips, a row of recent searches, and the video results, followed by a bottom spacer. Each
 * section reads its state from SearchViewModel on every recomposition, so changes to those fields
 * redraw the matching section. Taps go out through the callbacks, or straight to PlayerViewModel
 * for anything playable. The keyword and video sections use the same nullable loading, success and
 * empty flags, checked in that order.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.shimmer.ShimmerHashtag
import com.norvovio.etube.feature.screen.explore.component.ItemArtistsPopular
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.utils.component.ItemSongs
import com.norvovio.etube.feature.utils.other.SizeScreen
import com.norvovio.etube.service.FirebaseRemoteConfigService

/**
 * onSearch receives the text of a tapped keyword chip, openBottomSheetMore is handed to every
 * result row unchanged, and bottom sets the height of the final spacer.
 */
@Composable
fun ChildSearchView(
    searchViewModel: SearchViewModel,
    playerViewModel: PlayerViewModel,
    onSearch: (String) -> Unit,
    openBottomSheetMore: (Pair<*, *>) -> Unit,
    onNavigationExplorePlaylist: (PlaylistModel) -> Unit,
    onNavigationExploreArtists: (PlaylistModel) -> Unit,
    bottom: Dp
) {
    // The ads config is requested on every composition of this function, before the list is built.
    val remoteConfigService = FirebaseRemoteConfigService.getInstance()
    remoteConfigService.getConfigAds()
    // The scroll state lives in the view model, so the scroll position lasts as long as the view
    // model does rather than being reset when this composable leaves and re-enters composition.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = searchViewModel.listStateSearchChild
    ) {
        // keyword list section
        item {
            val keywordUiState = searchViewModel.childSearchKeywordUiState
            // Each flag is compared with true, so a null flag counts as false; because loading is
            // checked first, the shimmer wins even if success is also true.
            when {
                keywordUiState.loading == true -> {
                    // The chip height is 7% of what screenWidth() returns; a value of 400 gives
                    // 28.
                    ShimmerHashtag(
                        height = SizeScreen().screenWidth() * 0.07, count = 5
                    )
                }

                keywordUiState.success == true -> {
                    // A success with an empty keyword list draws nothing, but the item still takes
                    // its slot at the top of the list.
                    if (keywordUiState.listKeywords.isNotEmpty()) {
                        LazyRow(
                            modifier = Modifier.padding(start = 20.dp),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            itemsIndexed(items = keywordUiState.listKeywords) { _, keywordModel ->
                                Box(modifier = Modifier
                                    .padding(end = 10.dp)
                                    .background(color = dark3, shape = RoundedCornerShape(20.dp))
                                    .clickable {
                                        // A null keyword starts a search with an empty string
                                        // instead of being skipped.
                                        onSearch((keywordModel.keyword ?: ""))
                                    }) {
                                    Text(
                                        text = "# ${keywordModel.keyword}",
                                        style = MaterialTheme.typography.titleSmall.copy(
                                            color = Color.White, fontSize = 14.sp
                                        ),
                                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 8.dp)
                                    )
                                }
                            }
                        }
                    }
                }

                keywordUiState.empty == true -> Unit
                else -> keywordUiState.errorMessage
            }
        }
        // recent search list section
        if (searchViewModel.recentSearchList.isNotEmpty()) {
            item {
                Text(
                    text = stringResource(R.string.RECENT_SEARCH),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White, fontSize = 20.sp
                    ),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                )
                LazyRow(
                    modifier = Modifier.fillMaxWidth(1f).padding(start = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // newest searches first
                    itemsIndexed(items = searchViewModel.recentSearchList.asReversed()) { _, videoModel ->
                        val title = videoModel.title ?: "No title"
                        val thumbnail = videoModel.thumbnail ?: ""
                        ItemArtistsPopular(
                            width = 130.0,
                            title = title,
                            image = thumbnail,
                            shape =
                            // Artists
                            if (listOf(4).contains(videoModel.type)) {
                                CircleShape
                            } else {
                                RoundedCornerShape(20.dp)
                            },
                            onClick = {
                                if (videoModel.type == 0 || videoModel.type == 2) {
                                    // The recent entry is turned into a VideoModel: youtubeID
                                    // becomes videoId and description becomes content, so the
                                    // player gets the same shape of data as a search result.
                                    val video = VideoModel(
                                        videoId = videoModel.youtubeID,
                                        type = videoModel.type,
                                        content = videoModel.description,
                                        title = videoModel.title,
                                        thumbnail = videoModel.thumbnail
                                    )

                                    // get data up next
                                    playerViewModel.getDataUpNext(video)
                                    // get link data
                                    playerViewModel.getLinkData(videoModel = video)

                                } else if (videoModel.type == 1) {
                                    // The recent entry itself is passed on, with no conversion,
                                    // for both playlist and artist navigation.
                                    onNavigationExplorePlaylist(videoModel)
                                } else if (videoModel.type == 4) {
                                    onNavigationExploreArtists(videoModel)
                                }
                            },
                        )
                    }
                }
            }
        }
        // This gap is always present, whether or not the recent section is shown.
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
        // video content list section
        val videoUiState = searchViewModel.childSearchVideoUiState
        // Unlike the keyword section, these branches add items straight to the outer LazyColumn,
        // so each result is its own lazily composed row.
        when {
            videoUiState.loading == true -> item {
                CircularProgressIndicator(modifier = Modifier.padding(20.dp))
            }

            videoUiState.success == true -> {
                if (videoUiState.listVideos.isNotEmpty()) {
                    // A result tap makes the same two player calls, in the same order, as a
                    // playable recent search.
                    itemsIndexed(items = videoUiState.listVideos) { _, videoModel ->
                        ItemSongs(
                            ViewType.SONG,
                            videoModel,
                            {
                                // get data up next
                                playerViewModel.getDataUpNext(videoModel)
                                // get link data
                                playerViewModel.getLinkData(videoModel)
                            },
                            openBottomSheetMore
                        )
                    }
                }
            }

            // The empty message shows only when neither loading nor success is true.
            videoUiState.empty == true -> item {
                Text(
                    text = "No results",
                    modifier = Modifier.padding(20.dp)
                )
            }

            else -> videoUiState.errorMessage
        }
        // This spacer is always the last item, so the final result can scroll clear of anything
        // the caller places over the bottom of the list.
        item {
            Spacer(modifier = Modifier.height(bottom))
        }
    }
}
