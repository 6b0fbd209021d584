package com.norvovio.etube.feature.screen.auth

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.Loopback
import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel
import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel
import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel
import com.norvovio.etube.feature.screen.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up, login and the forgot-password code flow, through handleApiCall against a loopback server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val session = LoginSessionImpl(PreferencesManager(context))
    private var server: Loopback? = null

    @Before fun online() {
        NetworkState.isConnected = true
    }

    @After fun stop() {
        server?.stop()
    }

    @Test fun registeringLogsTheUserInAndClearsTheForm() {
        val loopback = Loopback {
            200 to """{"data":{"token_type":"Bearer","access_token":"a1","refresh_token":"r1","expires_in":3600,"user":{"id":7,"name":"Ann","email":"ann@example.com"}}}"""
        }
        server = loopback
        val model = SignupViewModel(session, context)
        model.name = TextFieldValue("Ann ")

        model.registerApi("ann@example.com", "secret1", "Ann ", "Pixel", "15", "1.0", "device-ip", "VN")
        awaitMain { model.signupUiState.success == true }

        assertEquals(true, model.signupUiState.success)
        assertEquals(false, model.signupUiState.loading)
        assertEquals("a1", session.loginSession?.accessToken)
        assertEquals("", model.name.text)
        val (path, body) = loopback.requests.single()
        assertEquals("/v2/auth/register", path)
        assertTrue(body, body.contains("\"name\":\"Ann\"") && body.contains("\"ip_address\":\"device-ip\""))
    }

    @Test fun rejectedLoginShowsTheServersMessage() {
        server = Loopback { 422 to """{"message":"These credentials do not match our records."}""" }
        val model = LoginViewModel(session, context)

        model.loginApi("ann@example.com", "wrong1", "Pixel", "15", "1.0", "device-ip", "VN")
        awaitMain { model.loginUiState.errorMessage != null }

        assertEquals("These credentials do not match our records.", model.loginUiState.errorMessage)
        assertEquals(false, model.loginUiState.loading)
        assertEquals(null, session.loginSession)
    }

    @Test fun aWrongCodeShowsTheServersMessageUnderTheFields() {
        val loopback = Loopback { 422 to """{"message":"The verify code is invalid."}""" }
        server = loopback
        val model = ForgotPasswordViewModel(context)

        model.sendOtpApi("123456")
        awaitMain { model.isCheckEmailError.isNotEmpty() }

        assertEquals("The verify code is invalid.", model.isCheckEmailError)
        assertEquals(false, model.checkEmailUiState.loading)
        assertEquals("/v2/auth/send-otp" to """{"verify_code":"123456"}""", loopback.requests.single())
    }

    @Test fun resetPasswordSendsTheCodeWithBothPasswords() {
        val loopback = Loopback { 200 to "{}" }
        server = loopback
        val model = ForgotPasswordViewModel(context)

        model.resetPasswordApi("123456", "secret1", "secret1")
        awaitMain { model.resetPasswordUiState.success == true }

        assertEquals(false, model.resetPasswordUiState.loading)
        assertEquals(
            "/v2/auth/email/reset-password" to """{"verify_code":"123456","password":"secret1","password_confirmation":"secret1"}""",
            loopback.requests.single()
        )
    }

    @Test fun sendingANewCodeEmptiesTheFieldsAndRestartsTheTimer() {
        server = Loopback { 200 to """{"message":"sent"}""" }
        val model = ForgotPasswordViewModel(context)
        model.checkEmails.forEach { it.value = TextFieldValue("1") }
        model.timerRunning = false
        model.timeLeftInMillis = 0L

        model.forgotPasswordApi("ann@example.com", resetTimer = true)
        awaitMain { model.forgotPasswordUiState.success == true }

        assertTrue(model.checkEmails.all { it.value.text.isEmpty() })
        assertTrue(model.timerRunning)
        assertTrue(model.timeLeftInMillis > 290_000L)
    }
}
