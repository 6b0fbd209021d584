/*
 * Holds the player screen's state and sends all playback commands through videoControllerImpl.
 * Playing a video starts in getLinkData, whose result reaches filterResult; filterResult fills
 * listKeywords and listQuality, picks a link by selectedTabIndex, then adds and plays the media
 * item on the main thread. The queue uses three lists: listVideoOriginal keeps the loaded order,
 * listVideosReadyPlay holds what plays next from the front, and listPlayedVideos is the history
 * used to go back. Skipping moves entries between these lists, and lastSongs refills the queue or
 * fetches more up-next items once it runs dry. A CountDownTimer works as a sleep timer that pauses
 * playback when it ends.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.Links
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.details.state.DetailUiState
import com.norvovio.etube.feature.screen.explore.state.ExploreRecentUiState
import com.norvovio.etube.feature.screen.mylibrary.state.LibraryRecentPlayUiState
import com.norvovio.etube.feature.screen.player.event.PlayerEvent
import com.norvovio.etube.feature.screen.player.state.LikePlaylistUiState
import com.norvovio.etube.feature.screen.player.state.LikeSongUiState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject

/**
 * Built by Hilt. exoPlayer is only used to attach views in playVideoUi, while every transport
 * command goes through videoControllerImpl.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val videoControllerImpl: VideoControllerImpl,
    private val exoPlayer: ExoPlayer,
    val loginSessionImpl: LoginSessionImpl,
    @ApplicationContext internal val context: Context,

    ) : ViewModel() {

    /**
     * Null until startTimer runs. stopTimer cancels it but keeps the reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Each change replaces the whole state with a copy so Compose sees a new value. The first two
     * positional arguments are set by the like, check and delete calls below.
     */
    var likeSongUiSate by mutableStateOf(LikeSongUiState())
        internal set

    var likePlaylistUiState by mutableStateOf(LikePlaylistUiState())
        internal set

    var exploreRecentUiState by mutableStateOf(ExploreRecentUiState())
        internal set

    var libraryRecentPlayUiState by mutableStateOf(LibraryRecentPlayUiState())
        internal set

    var detailUiState by mutableStateOf(DetailUiState())

    /**
     * A plain list rather than snapshot state, so changing its contents does not trigger
     * recomposition.
     */
    var listVideoSearch = mutableListOf<VideoModel>()

    var listFilterSearch by mutableStateOf(listOf<VideoModel>())

    var indexScroll by mutableIntStateOf(0)

    val listUpNextState = LazyListState(0, 0)

    var isSignInAsGuess by mutableStateOf(false)
    var selectedTabIndex by mutableIntStateOf(0)

    var isBottomSheetTimer by mutableStateOf(false)

    /**
     * Holds a string resource id rather than a number of minutes, starting at NEVER_END.
     */
    var iBottomSheetTimer by mutableIntStateOf(R.string.NEVER_END)
    var isAddPlaylist by mutableStateOf(false)
    /**
     * Cycled 0 → 1 → 2 → 0 by repeatOneVideo. At 1, lastSongs replays the original list when the
     * queue empties. At 2, repeat is switched on in the controller.
     */
    var iRepeat by mutableIntStateOf(0)
    var isShuffle by mutableStateOf(false)
    var isQuality by mutableStateOf(false)
    /**
     * Name of the chosen entry, matched against the Links names such as "Audio" and "Auto" in
     * chooseQuantityVideo.
     */
    var iChooseQuality by mutableStateOf("Auto")
    var currentPositionVideo by mutableLongStateOf(0)
    var listQuality = mutableStateListOf<Links>()
    /**
     * Loaded order of the queue, used as the source for shuffle, for repeat refills and for
     * picking the seed of the next up-next fetch.
     */
    private var listVideoOriginal = mutableStateListOf<VideoModel>()
    /**
     * The front element is the next video to play.
     */
    var listVideosReadyPlay = mutableStateListOf<VideoModel>()
    /**
     * The last element is the video that skip-back returns to.
     */
    var listPlayedVideos = mutableStateListOf<VideoModel>()

    var videoPlay by mutableStateOf<VideoModel?>(null)

    var iTimerSlider by mutableFloatStateOf(0F)

    var listKeywords = mutableStateListOf<String>()
    var isRepeatEndTrack by mutableStateOf(false)

    var isChangeLanguage by mutableStateOf(false)

    var isLoadingLyrics by mutableStateOf("")

    /**
     * Milliseconds left on the sleep timer, or 0 when none runs.
     */
    var remainingTime by mutableLongStateOf(0L)

    /**
     * Type 1 maps to like "0" and the favorite path. Any other type maps to "3" and the follow
     * path. For example, type 2 sends "3" to "v2/playlists/follow". The request itself runs in the
     * three-argument overload inside viewModelScope.
     */
    fun postLikePlaylistApi(playlistModel: PlaylistModel) {
        likePlaylistUiState = likePlaylistUiState.copy(true, false)
        val like = if (playlistModel.type == 1) "0" else "3"
        val myFileName: String =
            if (playlistModel.type == 1) "v2/playlists/favorite" else "v2/playlists/follow"
        viewModelScope.launch {
            this@PlayerViewModel.postLikePlaylistApi(playlistModel, like, myFileName)
        }

    }

    /**
     * Expects "keywords" as a map of strings, and "links" as a map with optional "audio",
     * "quality" (name to link) and "Auto" entries. listQuality ends up ordered Audio, then the
     * qualities, then Auto. Non-string keywords and non-string quality pairs are skipped.
     */
    internal fun filterResult(linkData: Map<*, *>?, video: VideoModel) {


        // Set before any link is checked, so even a video that turns out to be unplayable becomes
        // videoPlay.
        videoPlay = video
        val keywords = linkData?.get("keywords")
        val dataKeywords = keywords as? Map<*, Any>

        // Cleared first so entries from the previous video do not carry over.
        listKeywords.clear()
        dataKeywords?.forEach { (_, value) ->
            if (value is String) {
                listKeywords.add(value)
            }
        }

        val resultFormats = linkData?.get("links")
        val dataFormats = resultFormats as? Map<*, Any>

        listQuality.clear()
        // Only the key's presence is tested. If the value is not a String, the Audio entry is
        // still added with a null link.
        if (dataFormats?.get("audio") != null) {
            listQuality.add(Links(name = "Audio", link = dataFormats["audio"] as? String))
        }
        if (dataFormats?.get("quality") != null) {
            val data = dataFormats["quality"] as? Map<*, *>


            data?.forEach { (key, value) ->
                if (key is String && value is String) {

                    val link = Links(name = key, link = value)
                    listQuality.add(link)
                }
            }


        }
        if (dataFormats?.get("Auto") != null) {
            listQuality.add(Links(name = "Auto", link = dataFormats["Auto"] as? String))
        }
        println(listQuality.size)
        if (listQuality.isNotEmpty()) {
            // Tab 0 starts on the Audio link, any other tab on Auto. If that entry is missing,
            // link falls back to "".
            val uriUiState = VideoModel(
                title = video.title,
                videoId = video.videoId,
                time = video.time,
                channelId = video.channelId,
                type = video.type,
                content = video.content,
                thumbnail = video.thumbnail,
                liveVideo = video.liveVideo,
                link = listQuality.firstOrNull { item ->
                    item.name == (if (selectedTabIndex == 0) "Audio" else "Auto")
                }?.link
                    ?: ""
            )
            // Launched on the main dispatcher so the player calls run there, whatever thread
            // filterResult is called on. The item must be added before playVideo starts it from
            // position 0.
            CoroutineScope(Dispatchers.Main).launch {
                addMediaItem(uriUiState)
                playVideo()
            }
        } else {
            // The toast is shown on the main dispatcher for the same reason.
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(context, "This video cannot be played.", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun resumeVideo() {
        videoControllerImpl.resume()
    }

    private fun seekToPosition(position: Long) {
        videoControllerImpl.seekTo(position)
    }

    fun addMediaItem(video: VideoModel) {
        videoControllerImpl.addMediaItem(video)
    }

    /**
     * Appends to the end of both lists without a duplicate check, so the video plays after
     * everything already queued.
     */
    fun addPlayingQueue(video: VideoModel) {

        listVideoOriginal.add(video)
        listVideosReadyPlay.add(video)
        Toast.makeText(context, R.string.ADD_TO_PLAYING_QUEUE_SUCCESS, Toast.LENGTH_SHORT).show()
    }

    /**
     * Resets the history as well. check 1 reverses only the ready list: [A,B,C] gives ready
     * [C,B,A] while the original stays [A,B,C], which is the order shuffle-off and repeat fall
     * back to.
     */
    fun addVideosReadyPlay(list: List<VideoModel>, check: Int = 0) {


        listVideoOriginal.clear()
        listVideosReadyPlay.clear()
        listPlayedVideos.clear()
        listVideoOriginal.addAll(list)
        listVideosReadyPlay.addAll(if (check == 1) list.reversed() else list)

    }


    /**
     * Marks the playlist state as busy with the second flag set to true before the call object
     * runs in viewModelScope.
     */
    fun deleteLikePlaylistApi(youtubeId: String) {
        likePlaylistUiState = likePlaylistUiState.copy(true, true)
        viewModelScope.launch {
            DeleteLikePlaylistCall(this@PlayerViewModel, youtubeId)()
        }
    }

    /**
     * Does nothing when offline, and the state stays unchanged.
     */
    fun deleteLikeSongApi(videoId: String) {
        if (NetworkState.isConnected()) {
            likeSongUiSate = likeSongUiSate.copy(true, true)
            viewModelScope.launch {
                DeleteLikeSongCall(this@PlayerViewModel, videoId)()
            }
        }
    }


    /**
     * For "Audio" or "Auto", returns the stored link, or "" if there is none. Any other name needs
     * videoPlay and is resolved from its videoId, the name and the stored link. Returns null only
     * when videoPlay is null and the name is neither Audio nor Auto.
     */
    suspend fun chooseQuantityVideo(e: String): String? {

        if (e == "Audio" || e == "Auto") {
            return listQuality.firstOrNull { it.name == e }?.link ?: ""
        } else if (videoPlay != null) {
            return getUriVideoFromQuality(
                videoPlay?.videoId ?: "",
                e,
                listQuality.firstOrNull { it.name == e }?.link ?: ""
            )
        }
        return null
    }

    /**
     * Wraps the callback overload in a suspending call. The url parameter receives the videoId
     * from chooseQuantityVideo, and cancelling the caller also ends the wait.
     */
    private suspend fun getUriVideoFromQuality(url: String, sgmt: String, link: String): String {

        // The caller stays suspended until getUriVideoFromQuality resumes uri.
        return suspendCancellableCoroutine { uri ->
            getUriVideoFromQuality(url, sgmt, link, uri)
        }
    }

    /**
     * Sets the busy flags before the check runs, with no connectivity test, unlike the song
     * variant below.
     */
    fun getCheckLikePlaylistApi(youtubeID: String) {
        likePlaylistUiState = likePlaylistUiState.copy(true, false)
        viewModelScope.launch {
            GetCheckLikePlaylistCall(this@PlayerViewModel, youtubeID)()
        }
    }

    fun getCheckLikeSongApi(videoId: String) {
        if (NetworkState.isConnected()) {
            likeSongUiSate = likeSongUiSate.copy(true, false)
            viewModelScope.launch {
                GetCheckLikeSongCall(this@PlayerViewModel, videoId)()
            }
        }
    }

    /**
     * check 1 keeps videoPlay, because that call comes from lastSongs while a video is still in
     * use. Other values clear videoPlay first. The work runs on a separate IO scope that does not
     * end with the view model.
     */
    fun getDataUpNext(video: VideoModel, check: Int = 0) {
        if (NetworkState.isConnected()) {
            if (check != 1) {
                videoPlay = null
            }

            CoroutineScope(Dispatchers.IO).launch {
                GetDataUpNextCall(video, this@PlayerViewModel, check)()
            }
        }


    }

    /**
     * When offline the toast is made on the calling thread, which therefore needs a Looper, as the
     * main thread has.
     */
    fun getLinkData(videoModel: VideoModel) {

        if (NetworkState.isConnected()) {
            CoroutineScope(Dispatchers.IO).launch {
                GetLinkDataCall(videoModel, this@PlayerViewModel)()
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps only entries whose "type" equals 0, in the map's iteration order. An empty result
     * leaves every list untouched.
     */
    internal fun filterResultUpNext(dataValueStreaming: Map<*, *>?, check: Int) {
        val listVideoUpNext = arrayListOf<VideoModel>()
        val result = dataValueStreaming?.get("videos")
        val data = result as? Map<*, Any>
        data?.forEach { (_, value) ->

            val videoBody = value as? Map<*, Any?>
            if (videoBody?.get("type") == 0) {

                listVideoUpNext.add(
                    VideoModel(
                        title = videoBody["title"] as? String,
                        videoId = videoBody["videoId"] as? String,
                        time = videoBody["time"] as? String,
                        channelId = videoBody["channelId"] as? String,
                        type = (videoBody["type"] as? Number)?.toInt(),
                        content = videoBody["content"] as? String,
                        thumbnail = videoBody["thumbnail"] as? String,
                        liveVideo = videoBody["liveVideo"] as? Boolean,
                    )
                )

            }


        }
        println("videos: $listVideoUpNext")

        if (listVideoUpNext.isNotEmpty()) {

            // check 1 replaces the ready list and appends to the original list, keeping history
            // for repeat and later seeds. Any other value resets all three lists through
            // addVideosReadyPlay.
            if (check == 1) {
                listVideosReadyPlay.clear()
                listVideoOriginal.addAll(listVideoUpNext)
                listVideosReadyPlay.addAll(listVideoUpNext)

            } else {

                addVideosReadyPlay(listVideoUpNext)
            }

        }

    }


    /**
     * Does nothing without a login session. check 0 marks the explore state as loading, 1 the
     * library state, and any other value the detail state.
     */
    fun getRecentlyVideoApi(check: Int = 0) {
        if (loginSessionImpl.getLoginSession() != null) {
            when (check) {
                0 -> {
                    exploreRecentUiState = exploreRecentUiState.copy(loading = true)
                }
                1 -> {
                    libraryRecentPlayUiState = libraryRecentPlayUiState.copy(loading = true)
                }
                else -> {
                    detailUiState = detailUiState.copy(loading = true)
                }
            }

            viewModelScope.launch {
                getRecentlyVideoApiTask(check)
            }
        }
    }

    /**
     * Runs only when the queue is empty and the original list is not. With iRepeat 1, the history
     * is cleared and the original order is queued again, even if shuffle was on. Otherwise more
     * up-next items are fetched from the last original video. For example, original [A,B] with an
     * empty queue and iRepeat 0 calls getDataUpNext(B, 1), unless B equals an empty VideoModel().
     */
    fun lastSongs() {
        if (listVideoOriginal.isNotEmpty() && listVideosReadyPlay.size == 0) {
            if (iRepeat == 1) {

                listPlayedVideos.clear()
                listVideosReadyPlay.addAll(listVideoOriginal)

            } else if (listVideoOriginal.lastOrNull() != null) {

                if (listVideoOriginal.last() != VideoModel())
                    getDataUpNext(listVideoOriginal.last(), 1)

            }

        }

    }

    override fun onCleared() {
        super.onCleared()
        // Only viewModelScope and the sleep timer are cancelled. Work launched on the separate
        // Dispatchers.IO and Main scopes is not tied to it.
        countDownTimer?.cancel()
        viewModelScope.cancel()
    }

    /**
     * Maps each UI event to the matching playback method, so the screen never calls the controller
     * directly.
     */
    fun onEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.AddMediaItem -> {
                addMediaItem(event.video)
            }

            is PlayerEvent.PlayVideo -> {
                playVideo()
            }

            PlayerEvent.PauseSong -> {
                pauseVideo()
            }

            PlayerEvent.ResumeSong -> {
                resumeVideo()
            }

            is PlayerEvent.SeekSongToPosition -> {
                seekToPosition(event.position)
            }

            PlayerEvent.SkipToNextSong -> {
                skipToNextVideo()
            }

            PlayerEvent.SkipToPreviousSong -> {
                skipToPreviousVideo()
            }
        }
    }

    fun pauseVideo() {
        videoControllerImpl.pause()
    }

    /**
     * The play/pause button: pauses while playing, resumes otherwise.
     */
    fun playPause(isPlaying: Boolean) {
        if (isPlaying) pauseVideo() else resumeVideo()
    }

    fun seekTo(position: Long) {
        seekToPosition(position)
    }

    /**
     * Slider form: the slider's value range is 0..totalDuration in milliseconds.
     */
    fun seekTo(position: Float) {
        seekToPosition(position.toLong())
    }

    /**
     * The default of 0 starts from the beginning. filterResult relies on that default.
     */
    fun playVideo(startPosition: Long = 0) {
        videoControllerImpl.play(startPosition)
    }

    /**
     * Makes a new PlayerView on each call, bound to the shared exoPlayer. With useController false
     * the built-in controls are not shown, so the auto-show and hide-on-touch settings have no
     * visible effect. keepScreenOn keeps the display awake while the view is attached.
     */
    fun playVideoUi(context: Context): PlayerView {
        return PlayerView(context).apply {
            player = exoPlayer
            controllerAutoShow = true
            keepScreenOn = true
            controllerHideOnTouch = true
            useController = false
        }

    }

    /**
     * Like the delete call, this does nothing offline. Otherwise it sets the busy flags and runs
     * the post in viewModelScope.
     */
    fun postLikeSongApi(videoId: String, type: String, title: String, content: String, thumbnail: String) {
        if (NetworkState.isConnected()) {
            likeSongUiSate = likeSongUiSate.copy(true, false)
            viewModelScope.launch {
                postLikeSongApiTask(videoId, type, title, content, thumbnail)
            }
        }
    }

    /**
     * The request runs in viewModelScope, separate from the caller's coroutine. The result comes
     * back only through the deferred.
     */
    suspend fun postRecentPlayApi(mediaItem: VideoModel): Boolean {
        // Suspends until PostRecentPlayApiCoroutine completes success.
        val success = CompletableDeferred<Boolean>()

        viewModelScope.launch {
            PostRecentPlayApiCoroutine(this@PlayerViewModel, mediaItem, success)()
        }

        return success.await() // Await and return the result
    }

    /**
     * Steps the repeat mode. From 0 it goes to 1, which is queue repeat handled by lastSongs, and
     * the controller is left alone. From 1 it goes to 2, which calls onRepeat. From 2 it goes back
     * to 0, which calls offRepeat.
     */
    fun repeatOneVideo() {

        when (iRepeat) {
            0 -> {

                iRepeat = 1
            }

            1 -> {
                iRepeat = 2
                videoControllerImpl.onRepeat()
            }

            else -> {
                iRepeat = 0
                videoControllerImpl.offRepeat()
            }
        }

    }

    fun shuffleVideo() {
        // No-op unless both lists are non-empty. The queue is rebuilt from the whole original
        // list, so already played videos return. isShuffle is read before it is flipped:
        // turning shuffle on shuffles, turning it off restores the original order.
        if (listVideoOriginal.isNotEmpty() && listVideosReadyPlay.isNotEmpty()) {
            listVideosReadyPlay.clear()
            listVideosReadyPlay.addAll(
                if (!isShuffle) listVideoOriginal.shuffled() else listVideoOriginal
            )
            isShuffle = !isShuffle
        }
    }

    /**
     * getLinkData only launches the request, and videoPlay is replaced later in filterResult. So
     * the check below normally still sees the video being skipped, and stores it in history once
     * per videoId. The head of the queue is removed after that.
     */
    fun skipToNextVideo() {
        if (NetworkState.isConnected()) {
            val nextVideo = listVideosReadyPlay.firstOrNull()
            nextVideo?.let {
                getLinkData(it)
                if (videoPlay != null && videoPlay != VideoModel()) {
                    if (!listPlayedVideos.any { item ->
                            item.videoId == videoPlay?.videoId
                        }) {
                        listPlayedVideos.add(videoPlay ?: VideoModel())
                    }
                }
                listVideosReadyPlay.remove(it)
            }
            // Called after the removal so that an emptied queue is refilled or extended right
            // away.
            lastSongs()
        }
    }


    /**
     * Mirrors skipToNextVideo. The current video goes back to the front of the queue, so skipping
     * forward returns to it. lastSongs is not called here.
     */
    fun skipToPreviousVideo() {
        if (NetworkState.isConnected()) {
            val previousVideo = listPlayedVideos.lastOrNull()
            previousVideo?.let {
                getLinkData(it)
                if (videoPlay != null && videoPlay != VideoModel()) {
                    if (!listVideosReadyPlay.any { item ->
                            item.videoId == videoPlay?.videoId
                        }) {
                        listVideosReadyPlay.add(0, videoPlay ?: VideoModel())
                    }
                }
                listPlayedVideos.remove(it)
            }
        }
    }

    /**
     * Stops any running timer first so only one exists. For example, 15 minutes becomes 900000 ms,
     * counted down with a tick every second. When it finishes, remainingTime is reset and playback
     * is paused.
     */
    fun startTimer(minutes: Long) {
        stopTimer()

        val millis = minutes * 60 * 1000
        remainingTime = millis

        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished

            }

            override fun onFinish() {
                remainingTime = 0
                pauseVideo()
            }

        }.start()
    }

    /**
     * Resets remainingTime to 0, so the UI shows that no timer is running.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
        remainingTime = 0
    }
}
