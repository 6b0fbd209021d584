/*
 * Builds a PlayerViewModel with a real controller, ExoPlayer and login session, and checks its
 * up-next queue directly. The first test feeds filterResultUpNext maps of videos and checks which
 * ones stay in listVideosReadyPlay. It then checks that lastSongs refills that queue under repeat
 * mode 1. The second test passes null link data for the playing video to GetLinkDataCall and
 * checks both queues afterwards.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.VideoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's up-next queue: what it keeps, a continuation, repeat-all, a video without links. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val viewModel = PlayerViewModel(
        VideoControllerImpl(context), ExoPlayer.Builder(context).build(),
        LoginSessionImpl(PreferencesManager(context)), context
    )

    @After fun offline() {
        // NetworkState.isConnected is shared static state; resetting it keeps the second test's
        // true value from leaking into other tests.
        NetworkState.isConnected = false
    }

    @Test fun upNextKeepsVideosOfTypeZeroAndAContinuationReplacesOnlyTheReadyQueue() {
        // Only entries with type 0 survive, in their map order; the type 2 entry "x" is dropped.
        viewModel.filterResultUpNext(mapOf("videos" to mapOf(
            "a" to mapOf("type" to 0, "videoId" to "a", "liveVideo" to false),
            "x" to mapOf("type" to 2, "videoId" to "x"),
            "b" to mapOf("type" to 0, "videoId" to "b")
        )), 0)
        assertEquals(listOf("a", "b"), viewModel.listVideosReadyPlay.map { it.videoId })

        // With 1 as the second argument, the new batch replaces the ready queue instead of being
        // added to it.
        viewModel.filterResultUpNext(mapOf("videos" to mapOf("c" to mapOf("type" to 0, "videoId" to "c"))), 1)
        assertEquals(listOf("c"), viewModel.listVideosReadyPlay.map { it.videoId })

        // Repeat mode 1 refills an emptied queue from every video queued so far.
        viewModel.listVideosReadyPlay.clear()
        viewModel.iRepeat = 1
        viewModel.lastSongs()
        assertEquals(listOf("a", "b", "c"), viewModel.listVideosReadyPlay.map { it.videoId })
    }

    @Test fun noLinkDataSkipsToTheNextVideo() {
        // The network is marked as connected before the null result is passed in.
        NetworkState.isConnected = true
        viewModel.videoPlay = VideoModel(videoId = "now")
        viewModel.listVideosReadyPlay.add(VideoModel(videoId = "next"))

        // With no link data for "now", the queued "next" leaves the ready queue and "now" is
        // counted as played.
        GetLinkDataCall.onLinkResult(viewModel, VideoModel(videoId = "now"), null)

        assertEquals(emptyList<String>(), viewModel.listVideosReadyPlay.map { it.videoId })
        assertEquals(listOf("now"), viewModel.listPlayedVideos.map { it.videoId })
    }
}
