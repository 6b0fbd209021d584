package com.norvovio.etube.feature.screen.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.media3.common.Player
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.service.VideoService
import com.norvovio.etube.feature.utils.other.toTime
import com.norvovio.etube.testutil.AppTest
import java.time.Duration
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The player as a user drives it: a song from Explore home plays in the mini player, which expands
 * into the full player; the notification's buttons reach the service as media-button intents. The
 * local server's songs last a second, so repeat-one (repeat tapped twice) holds a song first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class PlayerTest : AppTest() {
    private val song = "Bassline Talk Episode 1"
    private val player get() = service.exoPlayer

    @Test fun aGuestPlaysASongFromExploreAndDrivesThePlayer() = dumpOnFailure {
        playFromExplore()
        // pause and resume
        playOrPause(false) { controls()[2] }
        playOrPause(true) { controls()[2] }

        // next and previous move through the up-next queue
        until { upNext() == upNext.take(2) }
        press(controls()[3])
        until { playing() == upNext[0] }
        settle()
        press(controls()[1])
        until { playing() == song }
        settle()

        // shuffle reorders the queue, shuffle off restores it
        var shuffled = upNext()
        for (i in 1..3) {
            press(controls()[0])
            shuffled = upNext()
            if (shuffled != upNext.take(2)) break
            press(controls()[0])
        }
        assertTrue(shuffled != upNext.take(2))
        press(controls()[0])
        assertEquals(upNext.take(2), upNext())

        // add to queue, then play an up-next entry
        press(upNextAddIcons()[0])
        assertEquals("Added to playing queue", ShadowToast.getTextOfLatestToast())
        press(upNextRows()[1])
        until { playing() == upNext[1] }
        settle()

        // the lyrics gate for a user who has not paid
        touch("Lyrics")
        see("Update to Premium to see lyrics")
        touch("Up next")

        // sleep timer: 5 minutes pause the song
        press(controls(1)[0])
        touch("5 minutes")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(2))
        until { !player.playWhenReady }
        playOrPause(true) { controls()[2] }

        // end of track: with repeat off the song ends and pauses instead of moving on
        press(controls(1)[0])
        touch("End of track")
        press(controls()[4])
        until { player.repeatMode == Player.REPEAT_MODE_OFF }
        settle(); settle()
        until { !player.playWhenReady }
        assertEquals(upNext[1], playing())
    }

    @Test fun videoQualityFullScreenAndTheNotificationsButtons() = dumpOnFailure {
        PreferencesManager(app).saveIntRewind(10)
        playFromExplore()
        val seeks = mutableListOf<Long>()
        player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.positionMs
            }
        })

        // the Video tab plays the adaptive stream
        val audioTab = clickables().first { it.texts() == listOf("Audio") }.boundsInWindow
        press(clickables().first { abs(it.boundsInWindow.top - audioTab.top) < 2 && it.boundsInWindow.left > audioTab.right })
        until { uri().endsWith("-auto.wav") }
        // The stream's change drops the player for a moment, which leaves the pager short of the
        // page: the tab, tapped again, brings it there.
        touch("Video")
        until { videoSurface()?.boundsInWindow?.left == 0f }

        // the expanded player's progress bar, once it shows a position (at 0 it passes on no
        // change), tapped in its middle, seeks there
        val bar = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        val range = { bar.fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo] }
        until { range().current > 0f && range().range.endInclusive == player.duration.toFloat() }
        val middle = range().range.endInclusive / 2
        bar.performTouchInput { click(center) }
        until { seeks.lastOrNull() == middle.toLong() }

        // full screen, paused (a video stream lasts 30 s): rewind, forward and rewind by the saved
        // step (10 s), each shown as the time on screen
        press(overlay().last())
        see(" / ", substring = true)
        gone("Video")
        playOrPause(false) { overlay()[3] }
        // In portrait (Robolectric turns no screen) the full-screen button lies over "forward",
        // which takes its click action directly.
        for (button in listOf(1, 5, 1)) {
            val count = seeks.size
            act(overlay()[button])
            // the screen reads the position once a second; the overlay hides after five
            until { settle(); seeks.size > count && (shownTime() ?: overlay().let { shownTime() }) == toTime(seeks.last()) }
        }
        val (back, forward, backAgain) = seeks.takeLast(3)
        assertTrue(seeks.toString(), abs(forward - back - 10_000) <= 1 && abs(forward - backAgain - 10_000) <= 1)
        press(overlay().last())
        see("Video")

        // quality: a premium quality is refused to a user who has not paid, Audio is taken
        press(overlay()[0])
        touch("360p")
        see("Video quality")
        touch("Audio")
        until { uri().endsWith("-audio.wav") }
        gone("Video quality")

        // the notification's next and previous
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT)
        until { playing() == upNext[0] }
        settle()
        mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        until { playing() == song }
    }

    @Test fun aLoggedInUserAddsThePlayingSongToAPlaylist() = dumpOnFailure {
        register()
        api("POST", "v2/my-playlist", """{"title":"Road trip"}""", token())
        playFromExplore(loggedIn = true)
        press(controls(1)[1])
        touch("Road trip")
        touch("Done")
        until { server.received().any { it.startsWith("POST /v2/my-playlist/videos") && it.contains("vid10") } }
        see("Added to 1 playlists")
    }

    // --- steps ---

    private val upNext = listOf("Kite Flight Mix", "Neon Morning", "Bassline Talk Episode 2", "Studio Stories with Aria")

    /**
     * Launches (logging in first if asked) and plays the podcast from Explore home. The tones end
     * within a second and the player moves on, so a first play sets repeat-one (repeat tapped twice)
     * on whatever plays by then; the song is then played again under it and the mini player shows
     * its title and artist. Ends in the expanded player.
     */
    private fun playFromExplore(loggedIn: Boolean = false) {
        launch()
        if (loggedIn) { logIn(); tap("Explore") }
        compose.mainClock.autoAdvance = false // the loading shimmers, the mini player's marquee
        until { card() != null }
        press(card()!!)
        until { compose.onAllNodes(hasText("Up next")).fetchSemanticsNodes().isNotEmpty() }
        expand()
        press(controls()[4])
        press(controls()[4])
        until { player.repeatMode == Player.REPEAT_MODE_ONE }
        // collapse: the top bar's back arrow
        press(clickables().filter { it.isButton() && it.boundsInWindow.top < px(100f) }.minBy { it.boundsInWindow.left })
        until { !isShown("Up next") }
        settle()
        press(card()!!)
        until { miniPlayer() != null }
        settle(); settle()
        assertEquals(song, playing())
        expand()
    }

    private fun card() = clickables().firstOrNull { it.texts() == listOf(song) }

    /** The mini player's row, showing the song's title and artist, on screen. */
    private fun miniPlayer() = clickables().firstOrNull {
        it.texts() == listOf(song, "DJ Kite") && it.boundsInWindow.width > 0 && it.boundsInWindow.bottom < px(900f)
    }

    /** Taps the mini player's thumbnail: the expanded player with its Up next tab shows. */
    private fun expand() {
        press(clickables().first { abs(it.boundsInWindow.width - px(120f)) < 2 && abs(it.boundsInWindow.height - px(64f)) < 2 })
        until { isShown("Up next") }
    }

    private fun isShown(text: String) = runCatching { compose.onNode(hasText(text)).assertIsDisplayed() }.isSuccess

    private fun see(text: String, substring: Boolean = false) = until { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    private fun touch(text: String) {
        see(text)
        press(compose.onAllNodes(hasText(text)).fetchSemanticsNodes().first())
        settle()
    }

    // --- reading and pressing ---

    private fun playing() = player.mediaMetadata.title?.toString()

    private fun clickables() = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()

    /** The expanded player's button rows: [shuffle, previous, play, next, repeat], then [timer, add to playlist]. */
    private fun controls(row: Int = 0): List<SemanticsNode> {
        val play = clickables().filter { abs(it.boundsInWindow.width - px(80f)) < 2 && abs(it.boundsInWindow.height - px(80f)) < 2 }
            .maxBy { it.boundsInWindow.top }
        val y = play.boundsInWindow.center.y
        return if (row == 0) {
            clickables().filter { it.isButton() && abs(it.boundsInWindow.center.y - y) < 2 }
        } else {
            clickables().filter { abs(it.boundsInWindow.width - px(28f)) < 2 && it.boundsInWindow.top in play.boundsInWindow.bottom..play.boundsInWindow.bottom + px(60f) }
        }.sortedBy { it.boundsInWindow.left }
    }

    /** The Up next tab's rows (each with its add-to-queue icon as a child). */
    private fun upNextRows(): List<SemanticsNode> {
        val tabs = compose.onAllNodes(hasText("Up next")).fetchSemanticsNodes()[0].boundsInWindow
        val list = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).fetchSemanticsNodes()
            .first { it.boundsInWindow.top >= tabs.bottom - 1 }
        return list.children.filter { it.config.contains(SemanticsActions.OnClick) }
    }

    private fun upNextAddIcons() = upNextRows().map { row -> row.children.first { it.config.contains(SemanticsActions.OnClick) } }

    /** The titles of the first two rows (the ones on screen). */
    private fun upNext(): List<String> = upNextRows().map { it.texts().first() }.take(2)

    /** The video page (inside the pager): a tap shows its overlay. */
    private fun videoSurface() = clickables().firstOrNull { node ->
        !node.isButton() && node.boundsInWindow.width > px(300f) &&
            generateSequence(node.parent) { it.parent }.any { it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }
    }

    private fun overlayButtons() = videoSurface()?.children.orEmpty().filter { it.isButton() }

    /**
     * The overlay's buttons: quality, [rewind, previous, play, next, forward] in full screen, full
     * screen. A tap while the stream loads shows nothing (and a second one hides it), so it taps
     * again until they show.
     */
    private fun overlay(): List<SemanticsNode> {
        until { videoSurface()?.boundsInWindow?.left == 0f }
        for (attempt in 1..10) {
            if (overlayButtons().isNotEmpty()) break
            press(videoSurface()!!)
            repeat(30) {
                if (overlayButtons().isEmpty()) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                    compose.mainClock.advanceTimeByFrame()
                }
            }
        }
        return overlayButtons()
    }

    private fun SemanticsNode.isButton() = config.getOrNull(SemanticsProperties.Role) == Role.Button

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun shownTime() = compose.onAllNodes(hasText(" / ", substring = true)).fetchSemanticsNodes()
        .firstOrNull()?.texts()?.first()?.substringBefore(" / ")

    private fun uri() = player.currentMediaItem?.localConfiguration?.uri.toString()

    private fun press(node: SemanticsNode) {
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** Taps play/pause until the player plays (or pauses): a tap acts on the state the screen last drew. */
    private fun playOrPause(playing: Boolean, button: () -> SemanticsNode) =
        until { if (player.playWhenReady != playing) { act(button()); settle() }; player.playWhenReady == playing }

    private fun act(node: SemanticsNode) {
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits on the compose clock, frame by frame, and the main looper, without moving the app's clock. */
    private fun until(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        compose.waitUntil(timeoutMs) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeByFrame()
            condition()
        }
    }

    private fun px(dp: Float) = dp * app.resources.displayMetrics.density

    /** The notification's button as Media3 sends it: a media-button intent to the service. */
    private fun mediaButton(keyCode: Int) {
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
            .setComponent(ComponentName(app, VideoService::class.java))
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        service.onStartCommand(intent, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dumpOnFailure(body: () -> Unit) {
        try {
            body()
        } catch (e: Throwable) {
            runCatching { compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach { println(compose.onAllNodes(isRoot())[it].printToString()) } }
            throw e
        }
    }
}
