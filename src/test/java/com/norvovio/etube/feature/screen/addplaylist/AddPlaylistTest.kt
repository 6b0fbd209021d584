package com.norvovio.etube.feature.screen.addplaylist

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A song's more sheet -> Add to playlist: a new playlist made there, the song added to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class AddPlaylistTest : AppTest() {

    @Test fun aSongGoesIntoAPlaylistCreatedOnTheAddToPlaylistPage() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)  // else the search field takes focus at start
        register()
        launch()
        logIn()
        tap("Search")
        tapIconBeside("Sunrise Road")
        tap("Add to playlist")
        waitFor("Search playlist")

        tapIconBeside("New playlist")
        waitFor("Create")
        compose.onNode(hasSetTextAction() and isFocused()).assertExists()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput("Road trip")
        tap("Create")
        waitFor("Add playlist success")  // the typed title shows in the field before the request is sent
        assertTrue(server.received().contains("POST /v2/my-playlist {} {\"title\":\"Road trip\"}"))
        tap("Done")
        waitFor("Added to 1 playlists")
        val add = server.received().single { it.startsWith("POST /v2/my-playlist/videos ") }
        assertTrue(add, Regex(""""playlistId":\["\d+"]""").containsMatchIn(add) && add.contains(""""youtube_id":"vid01""""))

        // The next time the page lists the playlist with the song in it.
        tapIconBeside("Sunrise Road")
        tap("Add to playlist")
        waitFor("Road trip")
        waitFor("1 songs")
    }
}
