package com.norvovio.etube.feature.screen.player.view

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.other.PlayerState
import com.norvovio.etube.core.other.VideoControllerUiState
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.player.component.StreamerPlayer
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.utils.other.ImageFromUrl

/**
A composable function that represents the video player UI.

@param pagerState The state of the pager that manages the thumbnail image and video player.
@param playerViewModel The view model that manages the player state and data.
@param sharedViewModel The view model that manages shared data between composables.
@param isFullScreen A boolean flag that indicates if the video player should be displayed in full screen mode.
@param onFullScreen A callback that is invoked when the user taps the full screen button.
@param thumbnail The thumbnail image URL for the video.
@param videoControllerUiState The state of the video controller UI.
@param playOrToggleSong A callback that is invoked when the user taps the play or pause button.
@param currentTime The current playback time of the video.
@param totalTime The total duration of the video.
@param onSliderChange A callback that is invoked when the playback progress slider changes.
@param playPauseIcon The ID of the play or pause button icon.
@param isPreviousSong A boolean flag that indicates if there is a previous song available.
@param isNextSong A boolean flag that indicates if there is a next song available.
@param playPreviousSong A callback that is invoked when the user taps the previous song button.
@param playNextSong A callback that is invoked when the user taps the next song button.
@param iconRewind The rewind button icon.
@param iconForward The fast forward button icon.
@param onRewind A callback that is invoked when the user taps the rewind button.
@param onForward A callback that is invoked when the user taps the fast forward button.
@param onChangeQuality A callback that is invoked with the new page index when the pager page changes.
@param isExpand A boolean flag that indicates if the video player is expanded.
@param modifier A modifier to be applied to the video player container.
 */
@Composable
fun VideoPlayer(
    pagerState: PagerState,
    playerViewModel: PlayerViewModel,
    sharedViewModel: SharedViewModel,
    isFullScreen: Boolean,
    onFullScreen: () -> Unit,
    thumbnail: String,
    videoControllerUiState: VideoControllerUiState,
    playOrToggleSong: () -> Unit,
    currentTime: Long,
    totalTime: Long,
    onSliderChange: (Float) -> Unit,
    playPauseIcon: Int,
    isPreviousSong: Boolean,
    isNextSong: Boolean,
    playPreviousSong: () -> Unit,
    playNextSong: () -> Unit,
    iconRewind: ImageVector,
    iconForward: ImageVector,
    onRewind: () -> Unit,
    onForward: () -> Unit,
    onChangeQuality:(Int)->Unit,
    isExpand: Boolean,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val playerModifier = if (isFullScreen) {
                // Full screen fills the space and skips the screen size and orientation checks
                // entirely.
                Modifier.fillMaxSize()
            } else {
                // check Screen Layout is large (or bigger) and in landscape
                val configuration = LocalConfiguration.current
                // The size bits are masked out of screenLayout. The size constants are ordered, so
                // LARGE and XLARGE both pass, and only when the device is also in landscape.
                val isLandscape = (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE &&
                        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                if (isLandscape) {
                    // In large landscape the height is fixed. A 16:9 box here would be 9/16 of the
                    // width tall, for example 720dp for a 1280dp width.
                    Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                } else {
                    // Height follows width at 16:9, for example about 202.5dp tall for 360dp wide.
                    Modifier.aspectRatio(16f / 9f)
                }
            }

            Box(
                modifier = playerModifier,
                contentAlignment = Alignment.Center
            ) {
                // Swiping is off in full screen so the user cannot leave the player page. The page
                // can still change through pagerState.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize(),
                    userScrollEnabled = !isFullScreen
                ) { page ->
                    if (!isFullScreen && isExpand) {
                        // This effect sits inside each page's content, so every composed page
                        // starts its own collector keyed on pagerState. It runs only while not
                        // full screen and expanded, so the selected index is never updated from
                        // those states.
                        LaunchedEffect(pagerState) {
                            // snapshotFlow emits the current page at start and then only when it
                            // changes, so one swipe produces one value per collector.
                            snapshotFlow { pagerState.currentPage }.collect { currentPage ->
                                if (currentPage != playerViewModel.selectedTabIndex) {
                                    // The index is stored before the callback fires. Any other
                                    // page's collector then finds the values equal and skips, so
                                    // onChangeQuality runs once per page change.
                                    playerViewModel.selectedTabIndex = currentPage
                                    // The page index is passed on as the quality value. Page 0 is
                                    // the thumbnail and page 1 is the stream player.
                                    onChangeQuality(currentPage)
                                }
                            }
                        }
                    }
                    // Only pages 0 and 1 have content, so any other page renders empty.
                    when (page) {
                        0 -> {
                            // load image thumbnail
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 8.dp
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                    // The thumbnail keeps the same 16:9 ratio as the player inside
                                    // 8dp side padding.
                                    ImageFromUrl(
                                        RoundedCornerShape(8.dp),
                                        thumbnail,
                                        Modifier.aspectRatio(16f / 9f)
                                    )
                            }
                        }
                        1 -> {
                            StreamerPlayer(
                                videoControllerUiState.playerState == PlayerState.LOADING,
                                { cxt -> playerViewModel.playVideoUi(cxt) },
                                {
                                    // This callback sets the player's quality flag and the shared
                                    // premium loading flag together.
                                    playerViewModel.isQuality = true
                                    sharedViewModel.isLoadingPremium = true
                                },
                                {},
                                isFullScreen = isFullScreen,
                                onFullScreen = onFullScreen,
                                currentTime = currentTime,
                                totalTime = totalTime,
                                onSliderChange = onSliderChange,
                                playPauseIcon = playPauseIcon,
                                isPreviousSong = isPreviousSong,
                                isNextSong = isNextSong,
                                playOrToggleSong = playOrToggleSong,
                                playPreviousSong = playPreviousSong,
                                playNextSong = playNextSong,
                                iconRewind = iconRewind,
                                iconForward = iconForward,
                                onRewind = onRewind,
                                onForward = onForward,
                                showControls = isExpand
                            )
                        }
                    }


                }
            }
        }
    }
}
