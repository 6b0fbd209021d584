package com.norvovio.etube.feature.screen.details

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.test.core.app.ActivityScenario
import com.norvovio.etube.MainActivity
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The detail pages reached from Explore and Library, their headers and a song's more sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class DetailPagesTest : AppTest() {

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Explore's "Morning Energy" (7 songs, 5 a page): paging ends with the last page; like and follow from headers. */
    @Test fun explorePlaylistPagesAndHeaders() {
        register()
        scenario = launch()
        logIn()
        tap("Explore")
        tap("Morning Energy")
        waitFor("7 tracks", substring = true)
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Sunrise Road"))).performScrollToNode(hasText("Kite Flight Mix"))
        // Time for any further page (the bug fetched the last one again on every scroll) to arrive.
        repeat(5) { settle(); Thread.sleep(200) }
        assertEquals(1, count("Kite Flight Mix"))
        assertEquals(1, count("Glass City"))
        assertEquals(1, count("7 tracks", substring = true))
        assertEquals(2, server.received().count { it.startsWith("GET /playlist ") })

        // The like icon (left of shuffle, above the count): a like, then, liked, an unlike.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Kite Flight Mix"))).performScrollToNode(hasText("7 tracks", substring = true))
        click(headerIcon())
        waitForRequest("POST /v2/playlists/")
        repeat(5) { settle(); Thread.sleep(200) }  // the reply marks the album liked
        click(headerIcon())
        waitForRequest("DELETE /v2/playlists/follow/pl03")

        // An artist of Explore home: Follow, then, followed, an unfollow.
        back()
        tap("DJ Kite")
        tap("Follow")
        waitForRequest("POST /v2/playlists/follow")
        repeat(5) { settle(); Thread.sleep(200) }  // the reply marks the artist followed
        tap("Follow")
        waitForRequest("DELETE /v2/playlists/follow/ch03")
    }

    /** Library: recently played (Shuffle), liked songs (the count, the overlay gone, Play all). */
    @Test fun libraryPagesShuffleAndPlayAll() {
        register()
        val token = token()
        api("POST", "v2/videos/favorite", video("vid02", "Paper Boats", 187), token)
        api("POST", "v2/videos/favorite", video("vid01", "Sunrise Road", 215), token)
        api("POST", "v2/videos/watch", video("vid03", "Quiet Rain", 242), token)
        // Repeat-one, as the expanded player's repeat button sets it, holds each song on screen: the
        // local server's tones end at once and the player would move on.
        service.exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        scenario = launch()
        logIn()
        tap("Library")
        tap("Recently played")
        waitFor("1 tracks", substring = true)
        tap("Shuffle")
        compose.waitUntil(20_000) { settle(); count("Quiet Rain") >= 2 }

        back()
        tap("Liked songs")
        waitFor("2 tracks", substring = true)
        waitForNo("Loading...")
        tap("Play all")
        compose.waitUntil(20_000) { settle(); count("Sunrise Road") >= 2 || count("Paper Boats") >= 2 }
    }

    /** A user playlist's page: its songs, and a song's more sheet (like, add to queue, remove from playlist). */
    @Test fun userPlaylistMoreSheet() {
        register()
        val token = token()
        val created = api("POST", "v2/my-playlist", """{"title":"Road trip"}""", token)
        val pid = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]
        for (song in listOf(video("vid01", "Sunrise Road", 215), video("vid02", "Paper Boats", 187))) {
            api("POST", "v2/my-playlist/videos", """{"playlistId":["$pid"],"video":$song}""", token)
        }
        scenario = launch()
        logIn()
        tap("Library")
        tap("Road trip")
        waitFor("2 tracks", substring = true)

        click(moreIcon("Paper Boats"))
        tap("Like")
        waitForRequest("POST /v2/videos/favorite")
        click(moreIcon("Paper Boats"))
        tap("Add to playing queue")
        assertEquals("Added to playing queue", ShadowToast.getTextOfLatestToast())
        click(moreIcon("Paper Boats"))
        tap("Remove from playlist")
        waitForRequest("DELETE /v2/playlist-users/videos/$pid/vid02")
        waitForNo("Paper Boats")
        waitFor("Sunrise Road")
    }

    private fun video(id: String, title: String, seconds: Int) =
        """{"youtube_id":"$id","title":"$title","description":"Aria Lane","duration":$seconds,"image":"","type":"0"}"""

    private fun back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
    }

    private fun count(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().size

    private fun waitForRequest(prefix: String) =
        compose.waitUntil(20_000) { settle(); server.received().any { it.startsWith(prefix) } }

    /** The leftmost clickable node of the row just above the header's "N tracks" line. */
    private fun headerIcon() = node(
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().let { nodes ->
            val tracks = compose.onAllNodes(hasText("tracks", substring = true)).fetchSemanticsNodes().first().boundsInRoot
            val gap = with(compose.density) { 20.dp.toPx() }
            nodes.filter { it.boundsInRoot.bottom in tracks.top - gap..tracks.top }.minBy { it.boundsInRoot.left }
        })

    /** A song row's add icon, which opens its more sheet. */
    private fun moreIcon(title: String) = node(
        compose.onAllNodes(hasText(title)).fetchSemanticsNodes().first().boundsInRoot.let { row ->
            compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.top <= row.center.y && it.boundsInRoot.bottom >= row.center.y }
                .maxBy { it.boundsInRoot.left }
        })

    private fun node(node: SemanticsNode) = compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
}
