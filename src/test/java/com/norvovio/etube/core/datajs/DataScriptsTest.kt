package com.norvovio.etube.core.datajs

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.R
import com.norvovio.etube.service.loadDefaultsFromXml
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The data scripts as the app first loads them (the Base64 remote-config defaults), run by JSManager
 * against the stub server, give what HomeData's and SearchData's callers read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataScriptsTest {
    class Host : JSManager() {
        var result: Map<String, Any?>? = null

        override fun initContext() {}

        override fun blockDoneJS(data: Map<String, Any?>?) {
            result = data
        }
    }

    private lateinit var server: StubServer

    @Before fun startServer() {
        server = StubServer.start()
        System.setProperty("etube.server", server.url())
    }

    @After fun stopServer() {
        System.clearProperty("etube.server")
        server.stop()
    }

    /** The "data" of the script under the remote-config key after init(args), as the *Data classes pass it on. */
    private fun run(key: String, vararg args: String): Map<*, *>? {
        val encoded = loadDefaultsFromXml(ApplicationProvider.getApplicationContext(), R.xml.remote_config_defaults)[key] as String
        val host = Host()
        runBlocking {
            withContext(V8ThreadManager.getV8Thread()) {
                host.contextV8!!.executeScript(String(Base64.decode(encoded, Base64.DEFAULT)))
            }
            host.getData("init", arrayOf(*args))
        }
        return host.result?.get("data") as Map<*, *>?
    }

    @Test fun homeGivesSectionsOfPlaylists() {
        val home = run("homeData", "en", "VN")!!

        val trending = home["0"] as Map<*, *>
        assertEquals("Trending now", trending["title"])
        val first = (trending["playlist"] as Map<*, *>)["0"] as Map<*, *>
        assertEquals("pl03", first["playlistId"])
        assertEquals("7", first["count"])
        assertEquals(1, first["type"])
        assertEquals(server.url() + "thumb/pl03.png", first["thumbnail"])
        assertEquals(2, home.size)
    }

    @Test fun searchMatchesTheTypeAndPagesWithItsToken() {
        val firstPage = run("search", "o", "1", "")!!
        val videos = (firstPage["videos"] as Map<*, *>).values.map { it as Map<*, *> }
        assertEquals(5, videos.size)
        assertTrue(videos.all { it["type"] == 0 && it["liveVideo"] == false })
        assertEquals("3:35", videos.first { it["videoId"] == "vid01" }["time"])

        val token = firstPage["token"] as String
        assertNotEquals("", token)
        val nextPage = run("search", "", "1", token)!!
        val more = (nextPage["videos"] as Map<*, *>).values.map { (it as Map<*, *>)["videoId"] }
        assertTrue(more.isNotEmpty() && more.none { id -> videos.any { it["videoId"] == id } })

        val artists = (run("search", "kite", "4", "")!!["videos"] as Map<*, *>).values.map { it as Map<*, *> }
        assertEquals(listOf(4 to "ch03"), artists.map { it["type"] to it["channelId"] })
    }

    @Test fun aFailedFetchEndsWithNull() {
        assertNull(run("playlist", "no-such-playlist", ""))
    }
}
