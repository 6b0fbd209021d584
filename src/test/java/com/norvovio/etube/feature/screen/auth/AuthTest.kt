/*
 * Runs the sign-in, Google sign-in, guest, sign-up and forgotten-password flows from the app's
 * launch, checking each one first on screen and then in the server's request log. Forms are filled
 * by a field's index among the text fields, so every type and replace call depends on the screen's
 * field order. The auth helper keeps only the logged POST calls under /v2/auth/ for a given path,
 * and the assertions count these and search them for the typed values.
 */
package com.norvovio.etube.feature.screen.auth

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.norvovio.etube.MainActivity
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Log in, Google sign-in, guest, sign up and the forgotten password, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class AuthTest : AppTest() {

    /**
     * Replaces a field's whole text and waits for the UI to go idle, so the next tap sees the new
     * value.
     */
    private fun replace(index: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)
        compose.waitForIdle()
    }

    /**
     * The space after the path keeps "login" from also matching "login/google".
     */
    private fun auth(path: String) = server.received().filter { it.startsWith("POST /v2/auth/$path ") }

    @Test fun wrongPasswordShowsTheServersMessageThenTheRightOneShowsTheUser() {
        register()
        launch()
        tap("Account")
        tap("Sign in")
        type(0, "ann@example.com")
        type(1, "wrong123")
        // last = true takes the last node labelled Sign in, because that label appears more than
        // once on this screen.
        tap("Sign in", last = true)
        waitFor("These credentials do not match our records.")

        replace(1, "secret123")
        tap("Sign in", last = true)
        waitFor("Library")
        tap("Account")
        waitFor("Ann")
        waitFor("ann@example.com")
        val logins = auth("login")
        // There are exactly two logins, the refused one and then the accepted one, in that order.
        assertEquals(logins.toString(), 2, logins.size)
        assertTrue(logins[0], logins[0].contains("ann@example.com") && logins[0].contains("wrong123"))
        assertTrue(logins[1], logins[1].contains("secret123"))
        // The IP lookup's address goes out as ip_address, its country code as locale.
        assertTrue(logins[1], logins[1].contains("\"ip_address\":\"127.0.0.1\"") && logins[1].contains("\"locale\":\"VN\""))
    }

    @Test fun googleSignInEndingWithoutAnAccountStaysOnTheLoginScreen() {
        val scenario = launch()
        tap("Account")
        tap("Sign in")
        // The Google button, below the password field's eye
        click(compose.onAllNodes(hasContentDescriptionExactly("") and hasClickAction()).onLast())

        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(SignInHubActivity::class.java.name, started.intent.component?.className)
            val hub = Robolectric.buildActivity(SignInHubActivity::class.java, started.intent).setup().get()
            // The hub finishes at once here, and its result code and intent are handed back to the
            // app as the activity result.
            assertTrue(hub.isFinishing)
            shadowOf(activity).receiveResult(started.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        }
        settle()
        waitFor("Welcome back")
        // When no account comes back, no Google login request may follow.
        assertTrue(server.received().toString(), auth("login/google").isEmpty())
    }

    @Test fun guestGoesFromOnboardingToTheMainScreenWithoutAnAccount() {
        ActivityScenario.launch(MainActivity::class.java).use {
            tap("Next")
            tap("Next")
            tap("Get started")
            tap("Or continue as guest")
            waitFor("Library")
            tap("Account")
            waitFor("Sign in")
            // A guest reaches the main screen without any call under /v2/auth/.
            assertTrue(server.received().toString(), server.received().none { it.contains("/v2/auth/") })
        }
    }

    @Test fun takenEmailShowsTheServersMessageThenANewOneSignsUp() {
        register()
        launch()
        tap("Account")
        tap("Sign in")
        tap("Sign up")
        // The trailing space in "Bob " is trimmed, since the accepted request carries
        // "name":"Bob".
        type(0, "Bob ")
        type(1, "ann@example.com")
        type(2, "secret123")
        type(3, "secret123")
        // The policy tick box, below the password fields' eyes
        click(compose.onAllNodes(hasContentDescriptionExactly("") and hasClickAction()).onLast())
        tap("Continue")
        waitFor("The email has already been taken.")

        replace(1, "bob@example.com")
        tap("Continue")
        waitFor("Library")
        tap("Account")
        waitFor("Bob")
        waitFor("bob@example.com")
        // drop(1) skips register()'s own call, and the destructuring needs at least two more: the
        // taken e-mail first, then the new one.
        val (taken, new) = auth("register").drop(1)  // the first is register()'s
        assertTrue(taken, taken.contains("ann@example.com"))
        assertTrue(new, new.contains("\"name\":\"Bob\"") && new.contains("bob@example.com"))
    }

    @Test fun forgottenPasswordIsResetWithTheMailedCodeThenTheNewOneLogsIn() {
        register()
        launch()
        tap("Account")
        tap("Sign in")
        type(0, "ann@example.com")
        tap("Forgot password?")
        tap("Continue")
        waitFor("Check your email")
        // Reads the six-digit code from the single mail in the server's outbox; a mail holding
        // 482913 yields "482913".
        val code = Regex("\\d{6}").find(server.outbox().single())!!.value
        // Each digit goes into its own field, at indexes 0 to 5.
        code.forEachIndexed { i, digit -> type(i, digit.toString()) }
        tap("Continue")
        waitFor("Reset password")
        type(0, "newpass1")
        type(1, "newpass1")
        tap("Continue")
        waitFor("Welcome back")

        // The e-mail is not typed again, so only field 1, the password, gets the new value.
        type(1, "newpass1")
        tap("Sign in", last = true)
        waitFor("Library")
        tap("Account")
        waitFor("Ann")
        // Each step ran exactly once: forgot-password with the e-mail, send-otp with the code, the
        // reset with the code and new password, and login with the new password.
        assertTrue(auth("forgot-password").single().contains("ann@example.com"))
        assertTrue(auth("send-otp").single().contains(code))
        val reset = auth("email/reset-password").single()
        assertTrue(reset, reset.contains(code) && reset.contains("newpass1"))
        assertTrue(auth("login").single().contains("newpass1"))
    }
}
