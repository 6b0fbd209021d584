package com.norvovio.etube.service

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.model.UserModel
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** handleApiCall with its RetryInterceptor and APIManager's token refresh, against a loopback server. */
@RunWith(RobolectricTestRunner::class)
class HandleApiCallTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesManager(context)
    private val hits = mutableMapOf<String, Int>()
    private var handler: (HttpExchange) -> Pair<Int, String> = { 404 to "{}" }
    private lateinit var server: HttpServer

    @Before fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            hits.merge(ex.requestURI.path, 1, Int::plus)
            val (code, body) = handler(ex)
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("etube.server", "http://127.0.0.1:${server.address.port}/")
    }

    @After fun stopServer() {
        System.clearProperty("etube.server")
        server.stop(0)
    }

    private fun call(): Pair<String?, String?> {
        var ok: String? = null
        var error: String? = null
        runBlocking {
            handleApiCall(context, "GET", "v2/videos/watch", { ok = it.toString() }, { error = it }, { error = "exception $it" },
                queryParams = mapOf("page" to "1"), checkToken = true)
        }
        return ok to error
    }

    @Test fun expiredTokenIsRefreshedOnceAndTheCallRetried() {
        prefs.saveLoginSession(UserModel("Bearer", "old", "r1", 10))
        handler = { ex ->
            when {
                ex.requestURI.path == "/v2/auth/refresh-token" ->
                    200 to """{"data":{"access_token":"new","refresh_token":"r2","expires_in":3600}}"""
                ex.requestHeaders.getFirst("Authorization") == "Bearer new" -> 200 to """{"data":[]}"""
                else -> 401 to """{"message":"Unauthenticated."}"""
            }
        }

        val (ok, error) = call()

        assertEquals("""{"data":[]}""", ok)
        assertNull(error)
        assertEquals(1, hits["/v2/auth/refresh-token"])
        assertEquals(2, hits["/v2/videos/watch"])
        val session = prefs.getLoginSession()!!
        assertEquals(listOf("new", "r2", 3600L), listOf(session.accessToken, session.refreshToken, session.expiresIn))
    }

    @Test fun failedRefreshLogsOutAndReportsTheServersMessage() {
        prefs.saveLoginSession(UserModel("Bearer", "old", "bad", 10))
        handler = { 401 to """{"message":"Unauthenticated."}""" }

        val (ok, error) = call()

        assertNull(ok)
        assertEquals("Unauthenticated.", error)
        assertNull(prefs.getLoginSession())
    }

    @Test fun serverErrorIsRetriedThreeTimes() {
        handler = { 500 to """{"message":"Server Error"}""" }

        assertEquals(null to "Server Error", call())
        assertEquals(4, hits["/v2/videos/watch"])

        hits.clear()
        handler = { if ((hits["/v2/videos/watch"] ?: 0) < 3) 500 to "{}" else 200 to """{"ok":true}""" }
        assertEquals("""{"ok":true}""" to null, call())
        assertEquals(3, hits["/v2/videos/watch"])
    }
}
