package com.norvovio.etube.feature.screen.addplaylist

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel
import com.norvovio.etube.testutil.LoopbackServer
import com.norvovio.etube.testutil.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPlaylistViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LoopbackServer()
    private lateinit var model: AddPlaylistViewModel

    @Before fun setUp() {
        server.start()
        PreferencesManager(context).saveLoginSession(UserModel("Bearer", "tok", "ref", 3600))
        NetworkState.isConnected = true
        model = AddPlaylistViewModel(context)
    }

    @After fun tearDown() {
        server.stop()
        NetworkState.isConnected = false
    }

    @Test fun myPlaylistsAreLoadedWithTheirCoverAndOwner() {
        server.handler = {
            200 to """{"data":{"playlists":[{"id":"7","title":"Mine","count":"3","user_id":12,"image":"https://img/7.jpg"}]}}"""
        }

        model.getPlaylistApi("")
        idleUntil { model.addPlaylistUiState.loading == false }

        assertEquals("keyword=&type=1&page=1&per_page=20", server.received.single().query)
        assertEquals(true, model.addPlaylistUiState.success)
        val playlist = model.addPlaylistUiState.listPlaylists.single()
        assertEquals(listOf("7", "Mine", "https://img/7.jpg", 12L), listOf(playlist.id, playlist.title, playlist.thumbnail, playlist.userID))
    }

    @Test fun aPlaylistCreatedAfterAnEmptyLoadIsListedAndChosen() {
        server.handler = { r ->
            if (r.method == "GET") 200 to """{"data":{"playlists":[]}}"""
            else 200 to """{"data":{"id":"9","title":"Road trip"}}"""
        }
        model.getPlaylistApi("")
        idleUntil { model.addPlaylistUiState.loading == false }
        assertEquals(true, model.addPlaylistUiState.empty)

        model.postAddPlaylistApi("Road trip")
        idleUntil { model.buttonCreateUiState.loading == false }

        assertEquals("""{"title":"Road trip"}""", server.received.last().body)
        assertEquals(true, model.addPlaylistUiState.success)
        assertEquals("9", model.addPlaylistUiState.listPlaylists.single().id)
        assertEquals("9", model.chosePlaylist.single().id)
    }

    @Test fun addingTheVideoCountsThePlaylistsAndAnEmptyReplyEndsTheLoading() {
        val video = PlaylistModel(title = "Song", youtubeID = "yt1", description = "Artist", time = "1:05", thumbnail = "t.jpg")
        server.handler = { 200 to """{"data":[{"id":1},{"id":2}]}""" }

        model.postAddVideoApi(arrayOf("7", "9"), video)
        idleUntil { model.buttonAddVideoUiState.loading == false }

        val body = server.received.single().body
        assertTrue(body, body.contains(""""playlistId":["7","9"]""") && body.contains(""""duration":65""") && body.contains(""""youtube_id":"yt1""""))
        assertEquals(listOf(true, 2), listOf(model.buttonAddVideoUiState.success, model.buttonAddVideoUiState.size))

        server.handler = { 200 to """{"data":[]}""" }
        model.postAddVideoApi(arrayOf("7"), video)
        // An empty data array must still end the loading (else this times out).
        idleUntil { model.buttonAddVideoUiState.loading == false }
        assertEquals(2, server.received.size)
    }
}
