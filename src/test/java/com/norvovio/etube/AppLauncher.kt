package com.norvovio.etube

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer

/**
 * The start command (README): boots App and MainActivity under Robolectric the way a user opens the
 * app, with the local server, lets it reach its first screens, prints what is on screen and writes
 * a PNG. Not a test (no assertions; surefire's default includes skip it):
 * mvn -B test -Dtest=AppLauncher [-Dlauncher.out=shot.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    private var server: StubServer? = null

    // The server and the media service are up before the activity starts.
    private val backend = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                server = StubServer.start().also { System.setProperty("etube.server", it.url()) }
                val service = MainActivityTest.bindVideoService(ApplicationProvider.getApplicationContext<Application>())
                try { base.evaluate() } finally { service.sessions.forEach { it.release() }; server?.stop() }
            }
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test fun launch() {
        // The first screens: onboarding on a first launch, the main screen's tabs later on.
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasText("Next")).fetchSemanticsNodes().isNotEmpty() ||
                compose.onAllNodes(hasText("Library")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.autoAdvance = false  // the loading shimmers animate for as long as they show
        println(compose.onRoot().printToString(Int.MAX_VALUE))
        val out = File(System.getProperty("launcher.out", "target/screenshot.png")).absoluteFile
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnIdle { view.draw(Canvas(bitmap)) }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out (${bitmap.width}x${bitmap.height})")
    }
}
