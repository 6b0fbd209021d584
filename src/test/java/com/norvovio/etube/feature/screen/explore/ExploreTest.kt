/*
 * Drives Explore home, its see-all artists page and the artist and chart pages from launch,
 * waiting on visible text and then checking the server's request log. swipeUpExplore swipes the
 * first scrollable node and settles, so that lower sections are composed before the test looks for
 * them. Before reading the log, the tests turn off the compose clock's auto-advance.
 */
package com.norvovio.etube.feature.screen.explore

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Explore home, its see-all page and the chart and artist pages it opens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class ExploreTest : AppTest() {
    private fun swipeUpExplore() {
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeUp() }
        settle()
    }

    @Test fun homeShowsEachSectionWithItsItems() {
        launch()
        // Podcasts, artists, the home feed's sections, the chart keywords and the chart row.
        listOf("Bassline Talk Episode 1", "Aria Lane", "DJ Kite", "Trending now", "Morning Energy", "Dance",
            "Kite Club Nights", "acoustic", "Sunrise Road").forEach { waitFor(it, timeoutMs = 30_000) }
        // The chart row's songs show their title and artist, not only their thumbnail.
        swipeUpExplore()
        // After the swipe the chart row is on screen, with the artist and the duration joined as
        // "Aria Lane | 3:35".
        compose.onNodeWithText("Aria Lane | 3:35").assertIsDisplayed()
        compose.onNodeWithText("Sunrise Road").assertIsDisplayed()
        // Tapping the chart keyword loads that hashtag's songs, which are requested as GET
        // /hashtag/dance.
        tap("dance")
        waitFor("Neon Morning")
        compose.onNodeWithText("Neon Morning").assertIsDisplayed()
        waitFor("Global chart")
        waitFor("Top Songs Vietnam")
        waitFor("Top Songs United States")
        compose.mainClock.autoAdvance = false
        val received = server.received()
        // Each section must have been requested at least once, and matching by prefix ignores the
        // query and the body.
        listOf("GET /podcasts", "GET /v2/playlists/artists/popular", "GET /feed/home", "GET /hashtag/acoustic",
            "GET /hashtag/dance", "GET /v2/charts-country").forEach { path ->
            assertTrue(path, received.any { it.startsWith(path) })
        }
    }

    @Test fun seeAllArtistsAndSearchThem() {
        launch()
        tap("See all")
        waitFor("Aria Lane")
        waitFor("DJ Kite")
        // The search button at the end of the page's title row.
        val search = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < 100 }.maxBy { it.boundsInRoot.left }
        // The search button is taken as the rightmost clickable node whose top lies within 100 px
        // of the root's top.
        click(compose.onNode(SemanticsMatcher("search button") { it.id == search.id }))
        waitFor("Please enter a song name")
        type(0, "kite")
        // The IME action submits the search typed in the only text field.
        compose.onNode(hasSetTextAction()).performImeAction()
        settle()
        waitFor("DJ Kite")
        waitForNo("Aria Lane")
        compose.mainClock.autoAdvance = false
        // The full string fixes the search term, page 1, 20 per page and the area code VN.
        assertTrue(server.received().contains("GET /v2/playlists/artists/popular {search=kite, page=1, per_page=20, area_code=VN} {}"))
    }

    @Test fun artistAndChartPagesListTheirSongs() {
        val scenario = launch()
        tap("Aria Lane")
        waitFor("Follow")
        waitFor("Albums")
        waitFor("Paper Boats")
        // System back leaves the artist page for Explore home.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
        waitFor("eTube chart")
        swipeUpExplore()
        // The chart list sits lower on the page, so it takes two swipes to bring Top Songs Vietnam
        // into view before the tap.
        waitFor("Top Songs Vietnam", timeoutMs = 30_000)
        swipeUpExplore()
        tap("Top Songs Vietnam")
        waitFor("Neon Morning")
        waitFor("Kite Flight Mix")
        compose.mainClock.autoAdvance = false
        val received = server.received()
        // The artist page requested ch01's videos with no query or body, and the chart's request
        // path ends with its id, 1.
        assertTrue(received.contains("GET /channel/ch01/videos {} {}"))
        assertTrue(received.any { it.startsWith("GET /v2/charts-country/videos/1 ") })
    }
}
