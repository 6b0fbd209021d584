/*
 * Builds the expanded player from the VideoControllerUiState snapshot together with the
 * PlayerViewModel. Position and duration feed the seek bar, and the player state decides what the
 * main button does. Three view-model flags, isQuality, isBottomSheetTimer and isAddPlaylist,
 * decide which sheets are drawn over the page; buttons set these flags and each sheet clears its
 * own on close. The private helpers below hold the steps that are not UI: liking a video, playing
 * an up-next entry, switching quality and setting the sleep timer. Several of these are wrapped in
 * debounce, each under its own key.
 */
package com.norvovio.etube.feature.screen.player.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.other.PlayerState
import com.norvovio.etube.core.other.VideoControllerUiState
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.player.component.ControlPlayer
import com.norvovio.etube.feature.screen.player.component.LyricsPlayer
import com.norvovio.etube.feature.screen.player.component.ModalBottomSheetAddPlaylist
import com.norvovio.etube.feature.screen.player.component.ModalBottomSheetQuality
import com.norvovio.etube.feature.screen.player.component.SliderPlayer
import com.norvovio.etube.feature.screen.player.component.TitlePlayer
import com.norvovio.etube.feature.screen.player.data.getAddTimer
import com.norvovio.etube.feature.screen.player.data.getUpNextData
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.utils.component.ItemSongs
import com.norvovio.etube.feature.utils.other.debounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The expanded player page under the video: title with the like button, seek bar, playback
 * controls, the up-next / lyrics tabs, and the quality, sleep-timer and add-to-playlist sheets.
 *
 * @param isPurchased premium state; lyrics and the VIP qualities need it.
 * @param video the video now playing.
 * @param list the up-next queue.
 * @param onPlay plays the loaded media item from a position in ms.
 * @param onAddPlaylist opens the create-playlist sheet drawn by the host; not used here, as the
 * add-to-playlist sheet creates playlists through AddPlaylistView itself.
 * @param onAddQueue adds an up-next entry to the playing queue again.
 * @param modContent the page's own modifier, modSwipe the swipeable title part, modAlpha the
 * fading lower part.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpandPlayer(
    isPurchased: Boolean,
    video: VideoModel,
    list: List<VideoModel>,
    onPlay: (Long) -> Unit,
    sharedViewModel: SharedViewModel,
    playerViewModel: PlayerViewModel,
    freeMemberViewModel: FreeMemberViewModel,
    uiState: VideoControllerUiState,
    onAddPlaylist: () -> Unit,
    onAddQueue: (VideoModel) -> Unit,
    modContent: Modifier,
    modSwipe: Modifier,
    modAlpha: Modifier
) {
    // rememberSaveable keeps the chosen tab across recreation such as rotation. Index 0 is up-next
    // and 1 is lyrics, matching the order of getUpNextData().
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // Every PlayerState other than PLAYING counts as not playing, so in those states the main
    // button calls onPlay with the current position.
    val isPlaying = uiState.playerState == PlayerState.PLAYING

    Column(modifier = modContent.fillMaxSize().background(dark1)) {
        TitlePlayer(
            playerViewModel,
            video,
            { isLike -> likeVideo(playerViewModel, video, isLike) },
            modSwipe
        )
        Column(modifier = modAlpha.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(10.dp))
            // The slider reads position and total duration from uiState on each recomposition and
            // sends seeks straight to the view model.
            SliderPlayer(uiState.currentPosition, uiState.totalDuration) { playerViewModel.seekTo(it) }
            // Previous is enabled only when the last history entry exists and is not an empty
            // VideoModel(), and next checks the head of the up-next list the same way. The timer
            // counts as active while remainingTime is above zero. It counts as pending while
            // end-of-track mode is set, since that mode has no countdown.
            ControlPlayer(
                playPauseIcon = if (isPlaying) R.drawable.ic_play_player else R.drawable.ic_pause_player,
                isPreviousSong = playerViewModel.listPlayedVideos.lastOrNull().let { it != null && it != VideoModel() },
                isNextSong = list.firstOrNull().let { it != null && it != VideoModel() },
                isShuffleSong = playerViewModel.isShuffle,
                isRepeatSong = playerViewModel.iRepeat,
                isTimerActive = playerViewModel.remainingTime > 0,
                isTimerPending = playerViewModel.isRepeatEndTrack,
                // Paused playback resumes from where it stopped.
                playOrToggleSong = {
                    if (isPlaying) playerViewModel.pauseVideo() else onPlay(uiState.currentPosition)
                },
                playShuffleSong = { playerViewModel.shuffleVideo() },
                playNextSong = { debounce("EXPAND_PLAYER_NEXT") { playerViewModel.skipToNextVideo() } },
                playPreviousSong = { debounce("EXPAND_PLAYER_PREVIOUS") { playerViewModel.skipToPreviousVideo() } },
                playRepeatSong = { playerViewModel.repeatOneVideo() },
                onTimer = { playerViewModel.isBottomSheetTimer = true },
                onAddPlaylist = { playerViewModel.isAddPlaylist = true }
            )
            Spacer(modifier = Modifier.height(10.dp))
            TabRow(
                selectedTabIndex = selectedTab,
                containerColor = dark1,
                contentColor = primary500
            ) {
                // The tabs are built from getUpNextData(), so the index written to selectedTab is
                // the position in that list.
                getUpNextData().forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        text = {
                            Text(
                                stringResource(title),
                                color = if (selectedTab == index) primary500 else Color.White
                            )
                        }
                    )
                }
            }
            // Only index 0 shows the queue, and any other index shows lyrics.
            when (selectedTab) {
                // The list state lives on the view model rather than in composition, so it
                // outlives this page.
                0 -> LazyColumn(
                    state = playerViewModel.listUpNextState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                ) {
                    // LazyColumn needs every key to be unique, which is why the key mixes position
                    // and id instead of using the id alone.
                    itemsIndexed(list, key = { index, item -> videoItemKey(index, item) }) { _, item ->
                        ItemSongs(
                            type = ViewType.PLAYER,
                            videoModel = item,
                            onClick = { playUpNext(playerViewModel, item) },
                            onPlaylistAction = { onAddQueue(item) }
                        )
                    }
                }

                else -> LyricsPlayer(
                    isPremium = isPurchased,
                    isLoadingLyrics = playerViewModel.isLoadingLyrics,
                    onLoadingLyrics = { playerViewModel.isLoadingLyrics = it },
                    videoId = video.videoId ?: "",
                    name = video.title ?: ""
                )
            }
        }
    }

    // Each quality row is radio-checked against iChooseQuality, and handleFreeMember marks the
    // rows a non-member may not use. The debounce key includes the quality name, so each quality
    // is debounced on its own key.
    if (playerViewModel.isQuality) {
        ModalBottomSheetQuality(
            list = playerViewModel.listQuality,
            isRadio = { playerViewModel.iChooseQuality == it },
            isVip = { handleFreeMember(freeMemberViewModel, it) },
            onClick = { quality ->
                debounce("EXPAND_PLAYER_CHANGE_QUALITY_$quality") {
                    changeQuality(playerViewModel, uiState, quality, onPlay)
                }
            },
            closeBottomSheet = { playerViewModel.isQuality = false }
        )
    }

    // A row tap goes through selectTimer, and this lambda clears the flag once the sheet has
    // hidden.
    if (playerViewModel.isBottomSheetTimer) {
        ModalBottomSheetTimer(playerViewModel) { playerViewModel.isBottomSheetTimer = false }
    }

    // The playing VideoModel is mapped field by field into a PlaylistModel: videoId becomes
    // youtubeID and content becomes description.
    if (playerViewModel.isAddPlaylist) {
        ModalBottomSheetAddPlaylist(
            closeBottomSheet = { playerViewModel.isAddPlaylist = false },
            sharedViewModel = sharedViewModel,
            video = PlaylistModel(
                title = video.title,
                youtubeID = video.videoId,
                type = video.type,
                description = video.content,
                time = video.time,
                thumbnail = video.thumbnail
            )
        )
    }
}

/**
 * Key of an up-next row: the position with the video id, so a video queued twice stays distinct.
 */
internal fun videoItemKey(index: Int, video: VideoModel): String = "$index-${video.videoId}"

/**
 * Qualities other than "Audio" and "Auto" are for premium members only.
 */
internal fun handleFreeMember(freeMemberViewModel: FreeMemberViewModel, name: String): Boolean =
    !freeMemberViewModel.isPurchased && name != "Audio" && name != "Auto"

/**
 * isLike is the state before the tap, so a liked video is unliked and any other video is posted. A
 * null videoId skips both calls. In the post, missing text fields go as empty strings and a
 * missing type goes as "0".
 */
private fun likeVideo(playerViewModel: PlayerViewModel, video: VideoModel, isLike: Boolean) {
    val videoId = video.videoId ?: return
    if (isLike) {
        playerViewModel.deleteLikeSongApi(videoId)
    } else {
        playerViewModel.postLikeSongApi(
            videoId, (video.type ?: 0).toString(), video.title ?: "", video.content ?: "", video.thumbnail ?: ""
        )
    }
}

/**
 * Plays an up-next entry: the current video goes into history and the entry leaves the queue,
 * as skipToNextVideo does with the head of the queue.
 */
private fun playUpNext(playerViewModel: PlayerViewModel, item: VideoModel) {
    // The key includes the video id, so taps on different rows are debounced separately.
    debounce("EXPAND_PLAYER_PLAY_VIDEO" + item.videoId) {
        playerViewModel.getLinkData(item)
        // An empty VideoModel() is never recorded, and a video whose id is already in history is
        // not added again, so this path adds each id to history at most once.
        playerViewModel.videoPlay?.let { current ->
            if (current != VideoModel() && playerViewModel.listPlayedVideos.none { it.videoId == current.videoId }) {
                playerViewModel.listPlayedVideos.add(current)
            }
        }
        // The tapped entry is removed from the ready queue by equality after loading has been
        // started.
        playerViewModel.listVideosReadyPlay.remove(item)
    }
}

/**
 * Reloads the current video in the chosen quality and goes on from the same position.
 */
private fun changeQuality(
    playerViewModel: PlayerViewModel,
    uiState: VideoControllerUiState,
    quality: String,
    onPlay: (Long) -> Unit
) {
    // With no playing video there is nothing to reload, and the chosen quality is not even
    // recorded.
    if (playerViewModel.videoPlay == null) return
    playerViewModel.iChooseQuality = quality
    // The position is stored on the view model before the coroutine starts, because uiState is the
    // snapshot from the moment of the tap.
    playerViewModel.currentPositionVideo = uiState.currentPosition
    // Three steps run in order on the main dispatcher: swap the link for the chosen quality, load
    // that media item, then resume from the saved position. For example, a switch at 42000 ms
    // resumes the new link at 42000 ms.
    CoroutineScope(Dispatchers.Main).launch {
        playerViewModel.videoPlay = playerViewModel.videoPlay?.copy(link = playerViewModel.chooseQuantityVideo(quality))
        // If videoPlay has become null by this point, an empty VideoModel() is loaded instead.
        playerViewModel.addMediaItem(playerViewModel.videoPlay ?: VideoModel())
        onPlay(playerViewModel.currentPositionVideo)
    }
}

/**
 * The sleep timer: never, 5, 30, 45 or 60 minutes, or at the end of the track.
 */
internal fun selectTimer(playerViewModel: PlayerViewModel, timer: Int) {
    // The chosen resource id is stored so that the sheet can mark it. END_OF_TRACK sets
    // isRepeatEndTrack and, like NEVER_END, falls to stopTimer because it has no countdown. For
    // example, MINUTES_45 clears isRepeatEndTrack and calls startTimer(45), while END_OF_TRACK
    // sets the flag and calls stopTimer().
    playerViewModel.iBottomSheetTimer = timer
    playerViewModel.isRepeatEndTrack = timer == R.string.END_OF_TRACK
    when (timer) {
        R.string.MINUTES_5 -> playerViewModel.startTimer(5)
        R.string.MINUTES_30 -> playerViewModel.startTimer(30)
        R.string.MINUTES_45 -> playerViewModel.startTimer(45)
        // The one-hour label maps to 60 minutes.
        R.string.MINUTES_1H -> playerViewModel.startTimer(60)
        else -> playerViewModel.stopTimer()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ModalBottomSheetTimer(playerViewModel: PlayerViewModel, closeBottomSheet: () -> Unit) {
    // The sheet opens fully with no half-open stop, matching the library's sort sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = closeBottomSheet,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = dark2
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp)) {
            // Rows follow getAddTimer() order, and each radio mark compares its resource id with
            // iBottomSheetTimer.
            getAddTimer().forEach { timer ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The timer is applied at once. closeBottomSheet runs only after
                            // hide() finishes, so the flag stays set while the sheet slides out.
                            selectTimer(playerViewModel, timer)
                            scope.launch {
                                sheetState.hide()
                                closeBottomSheet()
                            }
                        }
                        .padding(start = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = playerViewModel.iBottomSheetTimer == timer,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = primary500, unselectedColor = primary500)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = stringResource(timer),
                        style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 16.sp)
                    )
                }
            }
        }
    }
}
