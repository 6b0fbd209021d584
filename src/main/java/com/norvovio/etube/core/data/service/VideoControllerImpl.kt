/*
 * Drives playback in a background media service from a view model: it starts the service, connects
 * a media controller to its session asynchronously and mirrors the player's state into a state
 * flow for the UI. Once the controller future completes, a player listener maps playback-state and
 * media-item changes into that state, while a coroutine polls position and duration once a second.
 * addMediaItem either sets an item and completes a deferred, or starts the service again and
 * reconnects when no connected controller exists. play waits on that deferred, so it seeks and
 * starts only after an item has been set at least once.
 */
package com.norvovio.etube.core.data.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

import com.norvovio.etube.core.data.mapper.toVideoModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.other.PlayerState
import com.norvovio.etube.core.other.VideoControllerUiState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class VideoControllerImpl @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {
    /**
     * Handle of the polling coroutine, kept so stopUpdatingPosition can cancel it; each call to
     * startUpdatingPosition overwrites it.
     */
    private var updateJob: Job? = null

    /**
     * Completed the first time an item is set on a connected controller; a CompletableDeferred
     * completes only once, so later complete calls have no effect and play never waits after that.
     */
    val addMediaItemsDeferred = CompletableDeferred<Unit>()
    private val _videoControllerUiState = MutableStateFlow(VideoControllerUiState())
    /**
     * Exposes the private flow as a read-only StateFlow to observers.
     */
    var videoControllerUiState: StateFlow<VideoControllerUiState> = _videoControllerUiState

    /**
     * Maps a Media3 playback state plus the isPlaying flag to a PlayerState, e.g. STATE_READY with
     * isPlaying false gives PAUSED, STATE_ENDED gives UPDATE, and an unknown value falls back to
     * STOPPED.
     */
    private fun Int.toPlayerState(isPlaying: Boolean) = when (this) {
        Player.STATE_BUFFERING -> PlayerState.LOADING
        Player.STATE_ENDED     -> PlayerState.UPDATE
        Player.STATE_IDLE      -> PlayerState.STOPPED
        Player.STATE_READY     -> if (isPlaying) PlayerState.PLAYING else PlayerState.PAUSED
        else                   -> PlayerState.STOPPED
    }

    /**
     * Assigned in init and replaced in addMediaItem's reconnect branch; the getter below always
     * reads the current future.
     */
    private var mediaControllerFuture: ListenableFuture<MediaController>

    /**
     * Null while connecting or if the connection failed, so callers use safe calls and do nothing
     * until a controller exists.
     */
    private val mediaController: MediaController?
        get() = if (mediaControllerFuture.isDone) {
            runCatching { mediaControllerFuture.get() }.getOrNull()
        } else {
            null
        }

    init {
        // Starts the service that hosts the session before a controller is built against its
        // token.
        context.startForegroundService(Intent(context, VideoService::class.java))
        mediaControllerFuture = MediaController.Builder(
            context,
            SessionToken(
                context,
                ComponentName(context, VideoService::class.java)
            )
        ).buildAsync()
        // directExecutor runs the callback on the thread that completes the future; by then isDone
        // is true, so the getter returns the controller.
        mediaControllerFuture.addListener({ initializeMediaController() }, MoreExecutors.directExecutor())

        // Polling begins at once; until the future completes, each tick returns early.
        startUpdatingPosition()
    }

    private fun initializeMediaController() {
        mediaController?.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
                    // Compares first, so an unchanged mapped state causes no write.
                    if (_videoControllerUiState.value.playerState != player.playbackState.toPlayerState(player.isPlaying)) {
                        _videoControllerUiState.update {
                            it.copy(playerState = player.playbackState.toPlayerState(player.isPlaying))
                        }
                    }
                }

                // currentVideo becomes null when the player has no current item.
                if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                    _videoControllerUiState.update {
                        it.copy(currentVideo = player.currentMediaItem?.toVideoModel())
                    }
                }
            }

            // Playback errors are ignored.
            override fun onPlayerError(error: PlaybackException) {
            }
        })
    }

    /**
     * Loops on viewModelScope, refreshing position and duration every 1,000 ms until the job or
     * the scope is cancelled.
     */
    private fun startUpdatingPosition() {
        updateJob =
            viewModelScope.launch {
                while (isActive) {
                    updateCurrentPosition()
                    delay(1_000)
                }
            }
    }

    private fun updateCurrentPosition() {
        val mediaController = mediaController ?: return
        val currentPos = mediaController.currentPosition.coerceAtLeast(0)
        // Media3 reports an unknown duration as a negative constant, so clamping makes it 0 in the
        // UI state.
        val totalDur = mediaController.duration.coerceAtLeast(0)

        // Writes only when a value changed: position going from 5,000 to 6,000 between ticks
        // updates the state, while a paused player with the same values does not.
        if (
            _videoControllerUiState.value.currentPosition != currentPos ||
            _videoControllerUiState.value.totalDuration != totalDur
        ) {
            _videoControllerUiState.update {
                it.copy(
                    currentPosition = currentPos,
                    totalDuration = totalDur
                )
            }
        }
    }

    /**
     * The video passed in is set only when the controller is connected; otherwise the method
     * reconnects and the video is not set.
     */
    fun addMediaItem(video: VideoModel) {
        viewModelScope.launch(Dispatchers.Main) {
            if (mediaControllerFuture.isDone && mediaController?.isConnected == true) {
                this@VideoControllerImpl.mediaController?.clearMediaItems()
                // A null link gives an empty media id and URI; the MIME type is fixed to MP4, and
                // content fills both subtitle and artist.
                val mediaItem = MediaItem.Builder()
                    .setMediaId(video.link ?: "")
                    .setUri(Uri.parse(video.link ?: ""))
                    .setMimeType(MimeTypes.APPLICATION_MP4)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(video.title)
                            .setSubtitle(video.content)
                            .setArtist(video.content)
                            .setArtworkUri(Uri.parse(video.thumbnail))
                            .build()
                    )
                    .build()
                mediaController?.setMediaItem(mediaItem)
                // Resumes any play call suspended on the deferred.
                addMediaItemsDeferred.complete(Unit)
            } else {
                // Controller not ready: restart the service and connect a new controller.
                context.startForegroundService(Intent(context, VideoService::class.java))
                // Releases the old future, and its controller if connected, before the field is
                // replaced.
                MediaController.releaseFuture(mediaControllerFuture)
                mediaControllerFuture = MediaController.Builder(
                    context,
                    SessionToken(
                        context,
                        ComponentName(context, VideoService::class.java)
                    )
                ).buildAsync()
                mediaControllerFuture.addListener({ initializeMediaController() }, MoreExecutors.directExecutor())

                startUpdatingPosition()
            }
        }
    }

    fun onRepeat() {
        mediaController?.repeatMode = Player.REPEAT_MODE_ONE
    }

    fun offRepeat() {
        mediaController?.repeatMode = Player.REPEAT_MODE_OFF
    }

    /**
     * seekPos is in milliseconds; playWhenReady is set before prepare, so playback begins as soon
     * as the player becomes ready.
     */
    fun play(seekPos :Long) {
        viewModelScope.launch(Dispatchers.Main) {
            addMediaItemsDeferred.await()
            mediaController?.apply {
                seekTo(seekPos)
                playWhenReady = true
                prepare()
            }
        }
    }

    fun pause() {
        // These control calls do nothing while the controller is null.
        mediaController?.pause()
    }

    fun resume() {
        mediaController?.play()
    }

    fun seekTo(position: Long) {
        mediaController?.seekTo(position)
    }

    /**
     * Cancelling viewModelScope means later addMediaItem and play calls launch coroutines that
     * never run.
     */
    fun destroy() {
        stopUpdatingPosition()
        mediaControllerFuture.also {
            MediaController.releaseFuture(it)
        }
        _videoControllerUiState.value = VideoControllerUiState()
        viewModelScope.cancel()
    }

    /**
     * Called when the owner clears the view model; it releases the controller directly, then its
     * future, and resets the state to defaults.
     */
    override fun onCleared() {
        super.onCleared()
        stopUpdatingPosition()
        mediaController?.release()
        MediaController.releaseFuture(mediaControllerFuture)
        _videoControllerUiState.value = VideoControllerUiState()
        viewModelScope.cancel()
    }

    private fun stopUpdatingPosition() {
        updateJob?.cancel()
    }
}
