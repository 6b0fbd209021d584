package com.norvovio.etube.feature.screen.player.viewmodels

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.VideoModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's choice of stream links and its up-next queue. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val viewModel = PlayerViewModel(
        VideoControllerImpl(context), ExoPlayer.Builder(context).build(),
        LoginSessionImpl(PreferencesManager(context)), context
    )

    @After fun offline() {
        NetworkState.isConnected = false
    }

    @Test fun linksAreListedAudioFirstAutoLastAndAudioOrAutoAreChosenDirectly() {
        viewModel.filterResult(mapOf(
            "keywords" to mapOf("0" to "pop", "1" to 5),
            "links" to mapOf("audio" to "http://a", "quality" to mapOf("720p" to "http://q720"), "Auto" to "http://auto")
        ), VideoModel(videoId = "v1", title = "Song"))

        assertEquals(listOf("Audio", "720p", "Auto"), viewModel.listQuality.map { it.name })
        assertEquals(listOf("pop"), viewModel.listKeywords.toList())
        assertEquals("v1", viewModel.videoPlay?.videoId)
        assertEquals("http://a", runBlocking { viewModel.chooseQuantityVideo("Audio") })
        assertEquals("http://auto", runBlocking { viewModel.chooseQuantityVideo("Auto") })
    }

    @Test fun upNextKeepsVideosOfTypeZeroAndAContinuationReplacesOnlyTheReadyQueue() {
        viewModel.filterResultUpNext(mapOf("videos" to mapOf(
            "a" to mapOf("type" to 0, "videoId" to "a", "liveVideo" to false),
            "x" to mapOf("type" to 2, "videoId" to "x"),
            "b" to mapOf("type" to 0, "videoId" to "b")
        )), 0)
        assertEquals(listOf("a", "b"), viewModel.listVideosReadyPlay.map { it.videoId })

        viewModel.filterResultUpNext(mapOf("videos" to mapOf("c" to mapOf("type" to 0, "videoId" to "c"))), 1)
        assertEquals(listOf("c"), viewModel.listVideosReadyPlay.map { it.videoId })

        // Repeat mode 1 refills an emptied queue from every video queued so far.
        viewModel.listVideosReadyPlay.clear()
        viewModel.iRepeat = 1
        viewModel.lastSongs()
        assertEquals(listOf("a", "b", "c"), viewModel.listVideosReadyPlay.map { it.videoId })
    }

    @Test fun shuffleOnShufflesTheQueueAndShuffleOffRestoresItsOrder() {
        val ids = (1..30).map { "v$it" }
        viewModel.addVideosReadyPlay(ids.map { VideoModel(videoId = it) })

        viewModel.shuffleVideo()
        assertEquals(true, viewModel.isShuffle)
        assertNotEquals(ids, viewModel.listVideosReadyPlay.map { it.videoId })
        assertEquals(ids.toSet(), viewModel.listVideosReadyPlay.map { it.videoId }.toSet())

        viewModel.shuffleVideo()
        assertEquals(ids, viewModel.listVideosReadyPlay.map { it.videoId })
    }

    @Test fun noLinkDataSkipsToTheNextVideo() {
        NetworkState.isConnected = true
        viewModel.videoPlay = VideoModel(videoId = "now")
        viewModel.listVideosReadyPlay.add(VideoModel(videoId = "next"))

        GetLinkDataCall.onLinkResult(viewModel, VideoModel(videoId = "now"), null)

        assertEquals(emptyList<String>(), viewModel.listVideosReadyPlay.map { it.videoId })
        assertEquals(listOf("now"), viewModel.listPlayedVideos.map { it.videoId })
    }
}
