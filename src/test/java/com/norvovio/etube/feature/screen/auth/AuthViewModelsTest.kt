/*
 * Tests ForgotPasswordViewModel's wrong-code and resend paths against a Loopback server that
 * answers every request with a fixed status and body. Each test marks the network connected,
 * builds the model from the context, calls an API method and waits with awaitMain for the state
 * that the reply should set. The server is kept in a field so that teardown can stop it even when
 * an assertion has failed.
 */
package com.norvovio.etube.feature.screen.auth

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.Loopback
import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel
import com.norvovio.etube.feature.screen.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The check-e-mail screen's wrong code and new code, through handleApiCall against a loopback server (AuthTest drives the rest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This stays null until a test starts a server, so stop() only stops one that exists.
     */
    private var server: Loopback? = null

    @Before fun online() {
        NetworkState.isConnected = true
    }

    @After fun stop() {
        server?.stop()
    }

    @Test fun aWrongCodeShowsTheServersMessageUnderTheFields() {
        val loopback = Loopback { 422 to """{"message":"The verify code is invalid."}""" }
        server = loopback
        val model = ForgotPasswordViewModel(context)

        model.sendOtpApi("123456")
        // Waits until the reply has filled in the error text.
        awaitMain { model.isCheckEmailError.isNotEmpty() }

        assertEquals("The verify code is invalid.", model.isCheckEmailError)
        assertEquals(false, model.checkEmailUiState.loading)
        // Loopback records each request as a pair of path and body.
        assertEquals("/v2/auth/send-otp" to """{"verify_code":"123456"}""", loopback.requests.single())
    }

    @Test fun sendingANewCodeEmptiesTheFieldsAndRestartsTheTimer() {
        server = Loopback { 200 to """{"message":"sent"}""" }
        val model = ForgotPasswordViewModel(context)
        // Fills every code field, stops the timer and zeroes the time left, so the test can see
        // all three reset by a successful resend.
        model.checkEmails.forEach { it.value = TextFieldValue("1") }
        model.timerRunning = false
        model.timeLeftInMillis = 0L

        model.forgotPasswordApi("ann@example.com", resetTimer = true)
        awaitMain { model.forgotPasswordUiState.success == true }

        assertTrue(model.checkEmails.all { it.value.text.isEmpty() })
        assertTrue(model.timerRunning)
        // A value above 290 000 ms, far from the 0 set above, shows that the countdown was
        // restarted.
        assertTrue(model.timeLeftInMillis > 290_000L)
    }
}
