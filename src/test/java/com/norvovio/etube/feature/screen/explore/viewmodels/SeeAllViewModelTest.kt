/*
 * Starts a loopback HTTP server that answers every path with one canned artist list. It points the
 * etube.server system property at that server, then checks two things: that SeeAllViewModel's
 * request carries the search and page, and that the reply is parsed into the UI state. The server
 * records each request's query string, and the test compares those after polling the main looper
 * until the state reports success.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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

/** The see-all artists list against a loopback server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeeAllViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val queries = mutableListOf<String?>()
    private lateinit var server: HttpServer

    @Before fun startServer() {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            queries += ex.requestURI.query
            // The array holds one artist object and a bare number; the single() below fails unless
            // the number is skipped.
            val bytes = """{"data":[{"id":7,"title":"Artist","youtube_id":"UC1","description":"d","type":3,
                "image":{"url":"http://img/a.png"},"created_at":"c","updated_at":"u"}, 5]}""".toByteArray()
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

    @Test fun searchAndPageReachTheServerAndArtistsAreListed() {
        val viewModel = SeeAllViewModel(context)

        viewModel.getArtistPopularApi(0, "2", "abc")
        // Up to 100 rounds of about 20 ms each; every round idles the main looper so posted
        // results are applied, and skips its sleep once success shows.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.seeAllUiState.success == true) return@repeat
            Thread.sleep(20)
        }

        // The page "2" and search "abc" reach the server, and per_page and area_code are added by
        // the request itself.
        assertEquals(listOf("search=abc&page=2&per_page=20&area_code=VN"), queries)
        val artist = viewModel.seeAllUiState.listArtists.single()
        assertEquals(listOf("7", "Artist", "UC1", 3, "http://img/a.png"),
            listOf(artist.id, artist.title, artist.youtubeID, artist.type, artist.thumbnail))
        assertEquals(false, viewModel.seeAllUiState.loading)
    }
}
