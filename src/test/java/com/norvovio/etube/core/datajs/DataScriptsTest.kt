/*
 * Runs HomeData, SearchData and DetailData against a StubServer whose address is published through
 * the etube.server property. Setup first waits for the remote-config defaults to hold homeData.
 * Each helper collects the callback's map inside runBlocking. Lists in the results arrive as maps
 * keyed by string index.
 */
package com.norvovio.etube.core.datajs

import android.os.Looper
import com.norvovio.etube.service.FirebaseRemoteConfigService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * HomeData, SearchData and DetailData as the view models call them: the data scripts the app first
 * loads (the Base64 remote-config defaults), run against the stub server, give what their callers read.
 */
@RunWith(RobolectricTestRunner::class)
class DataScriptsTest {
    private lateinit var server: StubServer

    @Before fun startServer() {
        server = StubServer.start()
        System.setProperty("etube.server", server.url())
        // App.onCreate writes the remote-config defaults in the background.
        var tries = 0
        // Up to 100 rounds of 50 ms, ending early once homeData is non-empty. A timeout falls
        // through without failing setup.
        while (FirebaseRemoteConfigService.getInstance().getString("homeData").isEmpty() && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @After fun stopServer() {
        // Cleared before the server stops, so the property does not point at a closed port after
        // the test.
        System.clearProperty("etube.server")
        server.stop()
    }

    private fun home(): Map<*, *>? {
        var result: Map<*, *>? = null
        // result stays null if the callback never runs, and is also null when the callback passes
        // null.
        runBlocking { HomeData.instance.getHomeData("en", "VN") { result = it } }
        return result
    }

    private fun search(key: String, type: String, token: String): Map<*, *>? {
        var result: Map<*, *>? = null
        runBlocking { SearchData.instance.getSearchData(key, type, token) { result = it } }
        return result
    }

    @Test fun homeGivesSectionsOfPlaylists() {
        val home = home()!!

        // The first section sits under key "0", and its first playlist under "playlist" then "0".
        val trending = home["0"] as Map<*, *>
        assertEquals("Trending now", trending["title"])
        val first = (trending["playlist"] as Map<*, *>)["0"] as Map<*, *>
        assertEquals("pl03", first["playlistId"])
        assertEquals("7", first["count"])
        assertEquals(1, first["type"])
        // The thumbnail is built on the server's url, so its value depends on the port chosen at
        // start.
        assertEquals(server.url() + "thumb/pl03.png", first["thumbnail"])
        assertEquals(2, home.size)
    }

    @Test fun searchMatchesTheTypeAndPagesWithItsToken() {
        // Type "1" with an empty token asks for the first page; every item it gives has type 0 and
        // is not live.
        val firstPage = search("o", "1", "")!!
        val videos = (firstPage["videos"] as Map<*, *>).values.map { it as Map<*, *> }
        assertEquals(5, videos.size)
        assertTrue(videos.all { it["type"] == 0 && it["liveVideo"] == false })
        assertEquals("3:35", videos.first { it["videoId"] == "vid01" }["time"])

        val token = firstPage["token"] as String
        assertNotEquals("", token)
        // The next page is asked with an empty key and only the token. It must be non-empty and
        // share no videoId with the first page.
        val nextPage = search("", "1", token)!!
        val more = (nextPage["videos"] as Map<*, *>).values.map { (it as Map<*, *>)["videoId"] }
        assertTrue(more.isNotEmpty() && more.none { id -> videos.any { it["videoId"] == id } })

        // Type "4" gives channel results: one match for "kite", with type 4 and channelId ch03.
        val artists = (search("kite", "4", "")!!["videos"] as Map<*, *>).values.map { it as Map<*, *> }
        assertEquals(listOf(4 to "ch03"), artists.map { it["type"] to it["channelId"] })
    }

    @Test fun aFailedFetchEndsWithNull() {
        // Starts non-null, so the assertion proves the callback ran with null rather than never
        // ran.
        var result: Map<*, *>? = emptyMap<String, Any>()
        runBlocking { DetailData.instance.getDetailData("no-such-playlist", "") { result = it } }
        assertNull(result)
    }
}
