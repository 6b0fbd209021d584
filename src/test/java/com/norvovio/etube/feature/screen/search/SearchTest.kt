package com.norvovio.etube.feature.screen.search

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.platform.app.InstrumentationRegistry
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Search tab from the app's start: keywords, suggestions, results by tab, history, recent results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class SearchTest : AppTest() {

    @Test fun keywordsSuggestionsResultsByTabAndHistory() {
        launch()
        tap("Search")
        // the most searched keywords of the area (data.json: sunrise twice, neon once)
        waitFor("# sunrise")
        assertTrue(top("# sunrise") == top("# neon") && left("# sunrise") < left("# neon"))
        tap("# neon")
        waitFor("Live stream")
        waitFor("Neon Morning")
        waitForNo("Sunrise Road")

        // typing asks the site for suggestions; a suggestion searches its text
        click(compose.onNode(hasContentDescription("Clear query")))
        type(0, "kite")
        waitFor("kite flight mix")
        assertTrue(server.received().any { it.startsWith("GET /complete/search ") && "q=kite" in it })
        tap("dj kite")
        waitFor("Bassline Talk Episode 2")
        tap("Albums")
        waitFor("Kite Club Nights")
        tap("Artists")
        waitFor("DJ Kite")
        tap("Live stream")
        waitForNo("DJ Kite")

        // the Songs tab: five a page, the next page as the list nears its end
        click(compose.onNode(hasContentDescription("Clear query")))
        type(0, "in")
        compose.onNode(hasSetTextAction()).performImeAction()
        settle()
        tap("Songs")
        waitFor("Neon Morning")
        compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Neon Morning"))).onLast()
            .performTouchInput { swipeUp() }
        waitFor("Bassline Talk Episode 2")

        // history, newest first; its clear icon removes one
        click(compose.onNode(hasContentDescription("Clear query")))
        waitFor("dj kite")
        assertTrue(top("in") < top("dj kite") && top("dj kite") < top("neon"))
        click(compose.onNode(hasText("dj kite") and hasClickAction()).onChildren().filterToOne(hasClickAction()))
        waitForNo("dj kite")
        assertTrue(top("in") < top("neon"))
    }

    @Test fun openingASongAndAnAlbumLeavesThemInRecentResults() {
        // the field's back arrow acts as on a phone only in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val scenario = launch()
        tap("Search")
        waitFor("# sunrise")
        type(0, "kite")
        compose.onNode(hasSetTextAction()).performImeAction()
        settle()

        // a song plays in the mini player
        tap("Kite Flight Mix")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Kite Flight Mix")).fetchSemanticsNodes().size >= 2 }

        // an album opens its page
        tap("Albums")
        tap("Kite Club Nights")
        waitForNo("Live stream")
        waitFor("Kite Club Nights")
        waitForRequest { it.startsWith("GET /playlist ") && "pl04" in it }

        // back on the start page, newest first
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Live stream")
        click(compose.onNode(hasContentDescription("Back")))
        waitFor("Recent search")
        val recent = compose.onNode(hasText("Kite Club Nights")).fetchSemanticsNode().boundsInRoot
        val song = compose.onAllNodes(hasText("Kite Flight Mix")).fetchSemanticsNodes().map { it.boundsInRoot }
        assertTrue(song.any { it.top == recent.top && it.left > recent.left })
    }

    private fun waitForRequest(sent: (String) -> Boolean) =
        compose.waitUntil(20_000) { settle(); server.received().any(sent) }

    private fun top(text: String) = compose.onNode(hasText(text)).fetchSemanticsNode().boundsInRoot.top

    private fun left(text: String) = compose.onNode(hasText(text)).fetchSemanticsNode().boundsInRoot.left
}
