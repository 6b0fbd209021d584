package com.norvovio.etube.testutil

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.MainActivity
import com.norvovio.etube.MainActivityTest
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.service.VideoService
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.math.abs
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * A job as a user reaches it: App and MainActivity against the local server, with the media
 * service bound (../shared/notes/driving.md). Subclasses launch, then tap and type their way on.
 */
abstract class AppTest {
    @get:Rule val compose = createEmptyComposeRule()

    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var server: StubServer
    lateinit var service: VideoService
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before fun startServerAndMediaService() {
        // The double-tap guard's times (Debounce.kt) outlive a method, while the clock starts again.
        (Class.forName("com.norvovio.etube.feature.utils.other.DebounceKt").getDeclaredField("lastRuns")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server = StubServer.start()
        System.setProperty("etube.server", server.url())
        service = MainActivityTest.bindVideoService(app)
    }

    @After fun stop() {
        scenario?.close()
        service.sessions.forEach { it.release() }
        System.clearProperty("etube.server")
        server.stop()
    }

    /** Opens the app past onboarding (a later launch) and waits for the main screen's tabs. */
    fun launch(): ActivityScenario<MainActivity> {
        PreferencesManager(app).saveBooleanSplash(true)
        return ActivityScenario.launch(MainActivity::class.java).also {
            scenario = it
            waitFor("Library")
        }
    }

    /** Registers a user on the server, as the sign-up screen would. */
    fun register(email: String = "ann@example.com", password: String = "secret123", name: String = "Ann") {
        api("POST", "v2/auth/register", """{"name":"$name","email":"$email","password":"$password","password_confirmation":"$password"}""")
    }

    /** Logs in through the API and returns the bearer token, to seed the user's data on the server. */
    fun token(email: String = "ann@example.com", password: String = "secret123"): String =
        Regex("\"access_token\":\"([^\"]+)\"").find(api("POST", "v2/auth/login", """{"email":"$email","password":"$password"}"""))!!.groupValues[1]

    /** A request to the server as the app's other screens would send it, with [token] as bearer; the reply's body. */
    fun api(method: String, path: String, body: String? = null, token: String? = null): String {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        check(connection.responseCode == 200) { connection.errorStream?.readBytes()?.decodeToString().orEmpty() }
        return connection.inputStream.readBytes().decodeToString()
    }

    /** Account tab -> Sign in -> e-mail and password -> Sign in; waits until the main screen greets [name]. */
    fun logIn(email: String = "ann@example.com", password: String = "secret123", name: String = "Ann") {
        tap("Account")
        tap("Sign in")
        type(0, email)
        type(1, password)
        tap("Sign in", last = true)
        waitFor(name)
    }

    /** Waits (on the compose clock and the main looper) until a node shows [text]. */
    fun waitFor(text: String, substring: Boolean = false, timeoutMs: Long = 20_000) {
        compose.waitUntil(timeoutMs) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Waits until no node shows [text]. */
    fun waitForNo(text: String, substring: Boolean = false, timeoutMs: Long = 20_000) {
        compose.waitUntil(timeoutMs) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isEmpty()
        }
    }

    /** Taps the (first, or last) node showing [text], then moves the clocks past the app's double-tap guard. */
    fun tap(text: String, last: Boolean = false, substring: Boolean = false) {
        waitFor(text, substring)
        val nodes = compose.onAllNodes(hasText(text, substring))
        val index = if (last) nodes.fetchSemanticsNodes().size - 1 else 0
        click(nodes[index])
    }

    /** Taps the icon (more, add) on the row that shows [title]. */
    fun tapIconBeside(title: String) {
        waitFor(title)
        val row = compose.onAllNodes(hasText(title)).fetchSemanticsNodes().first().boundsInRoot
        val icons = compose.onAllNodes(hasContentDescriptionExactly("") and hasClickAction() and !hasText(title))
        val nodes = icons.fetchSemanticsNodes()
        click(icons[nodes.indices.minBy { abs(nodes[it].boundsInRoot.center.y - row.center.y) }])
    }

    /** Clicks a node, then moves the clocks on past the double-tap guard (500 ms). */
    fun click(node: SemanticsNodeInteraction) {
        node.performClick()
        settle()
    }

    /** Types into the [index]th text field on screen. */
    fun type(index: Int, text: String) {
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > index }
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        compose.waitForIdle()
    }

    /** Moves Robolectric's and Compose's clocks 700 ms on. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        compose.mainClock.advanceTimeBy(700)
        compose.waitForIdle()
    }
}
