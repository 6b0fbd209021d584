/*
 * Drives the whole app through AppTest's helpers against its local server and checks the library
 * screen. It also checks the requests that screen sends, which server.received() returns as lines
 * such as "POST /v2/my-playlist {} {\"title\":\"Road trip\"}". Playlists and follows are either
 * made through the UI or posted directly with call(), and then found on screen by text and
 * position. The third test points the app at a path the server does not serve, so that a load
 * fails.
 */
package com.norvovio.etube.feature.screen.mylibrary

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.testutil.AppTest
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Library tab from the app's start: sign-in prompt, lists, own playlists, follows, search and sort. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class LibraryTest : AppTest() {

    @Test fun aGuestIsAskedToSignInAndAUserCreatesRenamesAndDeletesAPlaylist() {
        register()
        launch()
        tap("Library")
        waitFor("You have to sign in")
        logIn()
        tap("Library")
        waitFor("My library")
        waitFor("Date added")

        // Index 1 works because headerButtons() sorts the header's icons left to right.
        click(headerButtons()[1])  // "+"
        waitFor("New playlist")
        compose.onNode(hasSetTextAction() and isFocused()).assertExists()
        // Typing and then clearing leaves the field empty, which brings up the validation message;
        // a Create in that state must send no POST.
        field().performTextInput("x")
        field().performTextClearance()
        waitFor("Invalid new playlist")
        tap("Create")
        assertTrue(server.received().none { it.startsWith("POST /v2/my-playlist ") })
        field().performTextInput("Road trip")
        tap("Create")
        waitFor("Add playlist success")
        assertTrue(server.received().contains("POST /v2/my-playlist {} {\"title\":\"Road trip\"}"))
        tap("Library")
        waitFor("Road trip")

        tapIconBeside("Road trip")
        tap("Edit playlist")
        waitFor("Update playlist")
        compose.onNode(hasSetTextAction() and isFocused()).assertExists()
        field().performTextClearance()
        waitFor("Invalid playlist update")
        field().performTextInput("Road songs")
        tap("Update")
        waitFor("Update playlist success")
        waitForNo("Update playlist")
        waitFor("Road songs")
        // Takes the playlist id from the single PUT line: the text after the path prefix, up to
        // the first space. For example, "PUT /v2/playlist-users/42 {} …" gives "42", which the
        // DELETE must then carry.
        val id = server.received().single { it.startsWith("PUT /v2/playlist-users/") }
            .also { assertTrue(it, it.endsWith("{\"title\":\"Road songs\"}")) }
            .substringAfter("/v2/playlist-users/").substringBefore(" ")

        tapIconBeside("Road songs")
        tap("Delete playlist")
        tap("Delete")
        waitForNo("Road songs")
        assertTrue(server.received().contains("DELETE /v2/playlist-users/$id {} {}"))
    }

    @Test fun playlistsSortBySearchWithHistoryAndOnlyUnfollowUnfollows() {
        register()
        launch()
        logIn()
        // The id comes from the creation response, and the later PUT targets that playlist.
        val road = id(call("POST", "v2/my-playlist", """{"title":"Road trip"}"""))
        // Advancing the server clock between writes gives each playlist a distinct time to sort
        // on.
        server.advanceClock(60)
        call("POST", "v2/my-playlist", """{"title":"Gym"}""")
        server.advanceClock(60)
        // Rewriting Road trip with its own title makes it the playlist changed last, after Gym.
        call("PUT", "v2/playlist-users/$road", """{"title":"Road trip"}""")
        call("POST", "v2/playlists/follow", """{"youtube_id":"ch01","title":"Aria Lane","type":"4","description":"Acoustic pop songwriter."}""")
        call("POST", "v2/playlists/favorite", """{"youtube_id":"pl01","title":"Aria Lane Essentials","type":"1"}""")
        tap("Library")
        waitFor("Aria Lane Essentials")

        // Sort: oldest added first, then least recently changed first.
        assertTrue(top("Road trip") < top("Gym"))
        tap("Date added")
        tap("Recently played", last = true)
        // The sort label no longer reads "Date added" once the other order is picked.
        waitForNo("Date added")
        assertTrue(top("Gym") < top("Road trip"))
        tap("Artists")
        waitFor("1 artists")
        waitForNo("Gym")
        tap("All")

        // Search, then the same search again from its history; leaving it shows the library as it was.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        click(headerButtons()[0])
        field().performTextInput("aria")
        field().performImeAction()
        waitFor("Aria Lane Essentials")
        waitForNo("Gym")
        click(field())
        waitFor("Recent search")
        tap("aria", last = true)
        waitForNo("Recent search")
        waitFor("Aria Lane Essentials")
        // One GET comes from the typed search and one from picking it in the history; both carry
        // keyword=aria.
        assertEquals(2, server.received().count { it.startsWith("GET /v2/my-playlist ") && it.contains("keyword=aria") })
        click(compose.onNode(hasContentDescription("Back")))
        waitFor("Gym")

        // Share leaves a followed artist in place; Unfollow removes it, and the album the same way.
        tapIconBeside("Aria Lane")
        tap("Share")
        waitForNo("Share")
        waitFor("Aria Lane")
        assertTrue(server.received().none { it.startsWith("DELETE /v2/playlists/follow/") })
        tapIconBeside("Aria Lane")
        tap("Unfollow")
        waitForNo("Aria Lane")
        tapIconBeside("Aria Lane Essentials")
        tap("Unfollow")
        waitForNo("Aria Lane Essentials")
        assertEquals(
            listOf("DELETE /v2/playlists/follow/ch01 {} {}", "DELETE /v2/playlists/follow/pl01 {} {}"),
            server.received().filter { it.startsWith("DELETE ") },
        )
    }

    @Test fun aLibraryThatFailsToLoadShowsTheServersMessageOnAListType() {
        register()
        launch()
        // Stores the session directly with the server's token, so no sign-in screen is passed.
        PreferencesManager(app).saveLoginSession(UserModel("Bearer", token()))
        // Every request now goes to a path under "gone", and the list shows the message the server
        // returns for it.
        System.setProperty("etube.server", server.url() + "gone")
        tap("Library")
        waitFor("My library")
        tap("Playlist")
        waitFor("Not found.")
    }

    /**
     * The last node that accepts text is taken, which is the newest dialog's field.
     */
    private fun field() = compose.onAllNodes(hasSetTextAction()).onLast()

    /**
     * Gives the top edge of the one node with this title; single() fails if the title shows more
     * than once or not at all.
     */
    private fun top(title: String) =
        compose.onAllNodes(hasText(title)).fetchSemanticsNodes().single().boundsInRoot.top

    /** The library header's icon buttons, left to right: search, then "+". */
    private fun headerButtons() = waitFor("My library").let {
        // A button counts as a header button when its vertical centre lies within one header
        // height of the title's centre and it starts to the right of the title.
        val header = compose.onAllNodes(hasText("My library")).fetchSemanticsNodes().single().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        // withIndex keeps each node's position in the query, so the sorted nodes can be turned
        // back into clickable interactions.
        buttons.fetchSemanticsNodes().withIndex()
            .filter { abs(it.value.boundsInRoot.center.y - header.center.y) < header.height && it.value.boundsInRoot.left > header.right }
            .sortedBy { it.value.boundsInRoot.left }
            .map { buttons[it.index] }
    }

    /** A request to the server as the signed-in user (what the app's other screens would send). */
    private fun call(method: String, path: String, body: String) =
        api(method, path, body, PreferencesManager(app).getLoginSession()!!.accessToken)

    /**
     * Returns the first "id" number in the JSON; for example, {"id":12,"title":…} gives "12".
     */
    private fun id(json: String) = Regex("\"id\":(\\d+)").find(json)!!.groupValues[1]
}
