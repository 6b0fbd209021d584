/*
 * Runs a foreground media session service that exposes the injected ExoPlayer to media
 * controllers. onCreate builds the session once, wrapping the player in a ForwardingPlayer that
 * advertises every command. It then posts an ongoing notification with the current video's title
 * and content from the controller's UI state, and points the session activity at MainActivity. The
 * nested callback turns each added item's media id into its URI and sends skip commands to the
 * player view model. onDestroy releases the player and session, then ends the process.
 */
package com.norvovio.etube.core.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionResult

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import com.norvovio.etube.MainActivity
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.system.exitProcess

@AndroidEntryPoint(MediaSessionService::class)
class VideoService : Hilt_VideoService() {
    @Inject
    lateinit var exoPlayer: ExoPlayer

    @Inject
    lateinit var videoControllerImpl: VideoControllerImpl

    @Inject
    lateinit var playerViewModel: PlayerViewModel

    /**
     * Null until onCreate builds it and again after onDestroy releases it; onGetSession returns
     * this field, so controllers get null outside that window.
     */
    private var mediaSession: MediaSession? = null


    /**
     * Title and text are read from the UI state at call time, so both are null when no current
     * video is set. This class builds the notification only once, in onCreate. Creating a channel
     * whose id already exists does not add a second one.
     */
    private fun createNotification(): Notification {
        val channelId = "video_player_channel"
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // IMPORTANCE_LOW lets the ongoing notification show without making a sound.
        val channel = NotificationChannel(
            channelId,
            "Video Player Notifications",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(videoControllerImpl.videoControllerUiState.value.currentVideo?.title)
            .setContentText(videoControllerImpl.videoControllerUiState.value.currentVideo?.content)
            .setSmallIcon(R.drawable.ic_logo_app)
            .setOngoing(true)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        val player = exoPlayer

        // Keeps a repeated onCreate on the same instance from building a second session over the
        // same player.
        if(mediaSession == null){
            mediaSession = MediaSession.Builder(
                this@VideoService,
                object : ForwardingPlayer(player) {
                    // Advertise every player command to connected controllers
                    override fun getAvailableCommands(): Player.Commands {
                        // Adds every command to the set, whatever the wrapped player reports, so
                        // controllers may request any of them and onPlayerCommandRequest sees each
                        // request.
                        return super.getAvailableCommands().buildUpon().addAllCommands().build()
                    }

                }
            ).setCallback(MediaSessionCallback()).build()
        }

        // Promotes the service to the foreground with notification id 1, so the system keeps it
        // alive while playback runs in the background.
        startForeground(1, createNotification())

        val notificationIntent = Intent(this, MainActivity()::class.java)
        // FLAG_IMMUTABLE is required for pending intents on newer Android versions.
        // FLAG_UPDATE_CURRENT refreshes an existing matching intent with request code 0 rather
        // than creating another.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Tapping the session's system UI opens MainActivity through this intent.
        mediaSession?.setSessionActivity(pendingIntent)
    }

    override fun onDestroy() {
        // Runs only while a session exists. The player is released before the session that wraps
        // it, then the field is cleared so onGetSession returns null.
        mediaSession?.run {
            exoPlayer.release()
            release()
            mediaSession = null;
        }
        super.onDestroy()
        // Ends the whole app process after cleanup, not just this service.
        exitProcess(0)
    }

    /**
     * Every controller gets the same session, whatever its controllerInfo.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession


    /**
     * Swiping the app away stops this service, which leads to onDestroy and so to process exit.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // The user dismissed the app from the recent tasks
        stopService(Intent(this@VideoService, VideoService::class.java))
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    inner class MediaSessionCallback : MediaSession.Callback {
        /**
         * Returning false leaves media button intents to the session's default handling.
         */
        override fun onMediaButtonEvent(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            intent: Intent
        ): Boolean {
            return false
        }

        override fun onDisconnected(session: MediaSession, controllerInfo: MediaSession.ControllerInfo) {

        }

        override fun onPostConnect(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo
        ) {
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            // The media id carries the playable URI
            val updateMediaItems = if (mediaItems.isNotEmpty()) {
                // Copies each item with its mediaId also set as the URI, so a mediaId holding a
                // stream address becomes the address the player loads. An empty input gives an
                // empty list.
                mediaItems.map {
                    it.buildUpon().setUri(it.mediaId)
                        .build()
                }.toMutableList()
            } else {
                mutableListOf()
            }

            // The future is already complete, so the session can add the items without waiting.
            return Futures.immediateFuture(updateMediaItems)
        }

        override fun onPlayerInteractionFinished(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            playerCommands: Player.Commands
        ) {

        }

        @OptIn(UnstableApi::class)
        override fun onPlayerCommandRequest(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            playerCommand: Int
        ): Int {
            // Only commands 6 to 9 change playback, through the view model's skip methods. The
            // rest are only logged or ignored.
            when (playerCommand) {
                1 -> println("k1")
                2 -> println("k2")
                3 -> println("k3")
                4 -> println("k4")
                5 -> println("k5")
                // Commands 6 and 7 both go to the previous video, and 8 and 9 both go to the next
                // one.
                6, 7 -> playerViewModel.skipToPreviousVideo()
                8, 9 -> playerViewModel.skipToNextVideo()
                10 -> println("k10")
                else -> {

                }
            }
            // Every command gets RESULT_SUCCESS, including those that are only printed or fall
            // through to the empty branch.
            return SessionResult.RESULT_SUCCESS;
        }

    }
}
