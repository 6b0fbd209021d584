/*
 * Checks that AddPlaylistViewModel ends its add-video loading state when the server answers with
 * an empty data array. Setup starts a loopback server, saves a session token and marks the network
 * connected before the model is built from the context. Teardown stops the server and puts
 * NetworkState back offline.
 */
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
        // The model's calls depend on this shared flag, and tearDown resets it so that other tests
        // start offline.
        NetworkState.isConnected = true
        model = AddPlaylistViewModel(context)
    }

    @After fun tearDown() {
        server.stop()
        NetworkState.isConnected = false
    }

    @Test fun anEmptyReplyToAddingTheVideoEndsTheLoading() {
        val video = PlaylistModel(title = "Song", youtubeID = "yt1", description = "Artist", time = "1:05", thumbnail = "t.jpg")
        // Every request gets status 200 with an empty data array.
        server.handler = { 200 to """{"data":[]}""" }

        // Adds the video to a single playlist with the id "7".
        model.postAddVideoApi(arrayOf("7"), video)
        // An empty data array must still end the loading (else this times out).
        idleUntil { model.buttonAddVideoUiState.loading == false }
        // Exactly one request went out, and the empty reply leaves success false rather than true.
        assertEquals(listOf(1, false), listOf(server.received.size, model.buttonAddVideoUiState.success))
    }
}
