/*
 * Tests handleApiCall against a server started for each test, which the etube.server system
 * property points at until @After clears it. The call helper runs handleApiCall to completion and
 * captures whichever callback fires (success, error or exception) in an Outcome. signUp registers
 * an account and saves the session in PreferencesManager, and the checkToken calls that follow
 * depend on that saved session. The tests cover login, a wrong password, a token refreshed after
 * the server's clock passes its expiry, a failed refresh that logs out, and retries on HTTP 500
 * against a separate HttpServer.
 */
package com.norvovio.etube.service

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.model.UserModel
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** handleApiCall with its RetryInterceptor and APIManager's token refresh, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class HandleApiCallTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesManager(context)
    private lateinit var server: StubServer

    @Before fun startServer() {
        server = StubServer.start()
        System.setProperty("etube.server", server.url())
    }

    @After fun stopServer() {
        System.clearProperty("etube.server")
        server.stop()
    }

    /**
     * ok is the body passed to the success callback, and error is either the error message or
     * "exception " plus the thrown value. Both stay null if no callback fired.
     */
    private class Outcome(val ok: JsonObject?, val error: String?)

    private fun call(method: String, endpoint: String, body: Map<String, Any>? = null, query: Map<String, String>? = null,
                     checkToken: Boolean = false): Outcome {
        var ok: JsonObject? = null
        var error: String? = null
        /**
         * runBlocking returns only after handleApiCall finishes, so ok and error are final when
         * Outcome is built.
         */
        runBlocking {
            handleApiCall(context, method, endpoint, { ok = it }, { error = it }, { error = "exception $it" }, body, query, checkToken)
        }
        return Outcome(ok, error)
    }

    /**
     * Decodes the reply's "data" member into UserModel; if the call failed, the !! throws here.
     */
    private fun user(reply: Outcome) = Json.decodeFromString(UserModel.serializer(), reply.ok!!["data"].toString())

    private fun signUp(): UserModel {
        val device = mapOf("device_name" to "Pixel", "device_type" to "1", "device_version" to "15", "app_version" to "1.0",
            "ip_address" to "127.0.0.1", "locale" to "VN")
        val registered = user(call("POST", "v2/auth/register",
            mapOf("email" to "ann@example.com", "password" to "secret1", "name" to "Ann", "device_management" to device)))
        // Saving the session lets later checkToken calls find a token and, when needed, a refresh
        // token.
        prefs.saveLoginSession(registered)
        return registered
    }

    @Test fun registerThenLoginGivesTheUserBackAndItsTokenWorks() {
        val registered = signUp()

        val login = call("POST", "v2/auth/login", mapOf("username" to "ann@example.com", "password" to "secret1"))
        val loggedIn = user(login)
        assertEquals(registered.user, loggedIn.user)
        assertEquals("Ann", loggedIn.user?.name)
        // Each login issues a new access token for the same user.
        assertNotEquals(registered.accessToken, loggedIn.accessToken)

        // With checkToken set, the call uses the session saved by signUp.
        val edited = call("PUT", "v2/user", mapOf("name" to "Ann B"), checkToken = true)
        assertEquals("Ann B", edited.ok!!["data"]!!.jsonObject["name"]!!.jsonPrimitive.content)
    }

    @Test fun wrongPasswordReportsTheServersMessage() {
        signUp()

        val login = call("POST", "v2/auth/login", mapOf("username" to "ann@example.com", "password" to "wrong1"))

        assertNull(login.ok)
        assertEquals("These credentials do not match our records.", login.error)
    }

    @Test fun expiredTokenIsRefreshedAndTheCallRetried() {
        val registered = signUp()
        // Adds one watched video, so the GET after the clock jump has an entry to return.
        call("POST", "v2/videos/watch", mapOf("youtube_id" to "vid01", "title" to "Sunrise Road", "duration" to 215), checkToken = true)
        // Moves the server's clock on by 3601 so that the access token issued by signUp is treated
        // as expired, forcing the refresh path.
        server.advanceClock(3601)

        val watched = call("GET", "v2/videos/watch", query = mapOf("page" to "1", "per_page" to "20"), checkToken = true)

        assertNull(watched.error)
        val video = watched.ok!!["data"]!!.jsonArray[0].jsonObject["video"]!!.jsonObject
        assertEquals("vid01", video["youtube_id"]!!.jsonPrimitive.content)
        // The refresh must replace both tokens in PreferencesManager and keep the same user.
        val session = prefs.getLoginSession()!!
        assertNotEquals(registered.accessToken, session.accessToken)
        assertNotEquals(registered.refreshToken, session.refreshToken)
        assertEquals(registered.user, session.user)
    }

    @Test fun failedRefreshLogsOutAndReportsTheServersMessage() {
        // A session the server does not know, so the refresh attempt fails.
        prefs.saveLoginSession(UserModel("Bearer", "old", "bad", 10))

        val watched = call("GET", "v2/videos/watch", checkToken = true)

        assertNull(watched.ok)
        assertEquals("Unauthenticated.", watched.error)
        // A failed refresh also removes the saved session.
        assertNull(prefs.getLoginSession())
    }

    @Test fun serverErrorIsRetriedThreeTimes() {
        // The stub server answers no 500, so this test has its own server.
        var hits = 0
        // Int.MAX_VALUE means every hit gets a 500 until the value is lowered.
        var failUntil = Int.MAX_VALUE
        // Port 0 lets the system pick a free port, and the loopback address keeps the server
        // local.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { ex ->
            hits++
            val (code, body) = if (hits < failUntil) 500 to """{"message":"Server Error"}""" else 200 to """{"ok":true}"""
            ex.sendResponseHeaders(code, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        failing.start()
        // Overrides the address set in @Before; @After still clears the property.
        System.setProperty("etube.server", "http://${failing.address.address.hostAddress}:${failing.address.port}/")
        try {
            // Four hits are the first try plus three retries, and the error text comes from the
            // "message" of the last 500 body.
            assertEquals("Server Error", call("GET", "v2/videos/watch").error)
            assertEquals(4, hits)

            hits = 0
            // Hits 1 and 2 get 500 and hit 3 gets 200, so the call succeeds after two retries with
            // 3 hits.
            failUntil = 3
            assertEquals("""{"ok":true}""", call("GET", "v2/videos/watch").ok.toString())
            assertEquals(3, hits)
        } finally {
            // stop(0) closes the server without waiting for exchanges still in progress.
            failing.stop(0)
        }
    }
}
