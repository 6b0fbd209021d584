package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.HistorySearchLibraryImpl
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The library's playlist lists against a loopback server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyLibraryViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesManager(context)
    private val viewModel = MyLibraryViewModel(HistorySearchLibraryImpl(prefs), LoginSessionImpl(prefs), context)
    private val queries = mutableListOf<String?>()
    private lateinit var server: HttpServer

    @Before fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            queries += ex.requestURI.query
            val keyword = ex.requestURI.query.orEmpty().substringAfter("keyword=").substringBefore("&")
            val bytes = """{"data":{"playlists":[{"id":1,"title":"Mine $keyword","count":"3","user_id":9,"image":"i"}],
                "albums":[{"id":2,"title":"Album","youtube_id":"PA","type":1}],
                "artists":[{"id":3,"title":"Artist","youtube_id":"UC","type":3}]}}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("etube.server", "http://127.0.0.1:${server.address.port}/")
    }

    @After fun stopServer() {
        System.clearProperty("etube.server")
        server.stop(0)
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test fun searchResultsGoToTheSearchListsAndLeaveTheLibraryAsItWas() {
        viewModel.getAllPlaylistApi()
        waitUntil { viewModel.libraryUiState.success == true }
        val library = viewModel.libraryUiState
        assertEquals(listOf("Mine "), library.listPlaylists.map { it.title })
        assertEquals(listOf("3", "i", 9L), library.listPlaylists.single().let { listOf(it.count, it.thumbnail, it.userID) })
        assertEquals(listOf("PA"), library.listAlbums.map { it.youtubeID })

        viewModel.getAllPlaylistApi(true, "rock")
        waitUntil { viewModel.libraryUiState.successSearch == true }

        val state = viewModel.libraryUiState
        assertEquals(listOf("Mine rock"), state.listSearchPlaylists.map { it.title })
        assertEquals(listOf("UC"), state.listSearchArtists.map { it.youtubeID })
        assertEquals(listOf("Mine "), state.listPlaylists.map { it.title })
        assertEquals(library.listArtists, state.listArtists)
        assertEquals("keyword=rock&page=1&per_page=20", queries.last())
    }
}
