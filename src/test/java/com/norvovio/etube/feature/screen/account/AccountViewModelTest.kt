/*
 * Checks that AccountViewModel's logout, when a loopback HTTP server refuses it, ends the loading
 * state and shows the server's message. A session is saved through PreferencesManager before the
 * model is built, so the logout request carries that session's token. The server is started before
 * each test and stopped after it.
 */
package com.norvovio.etube.feature.screen.account

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.testutil.LoopbackServer
import com.norvovio.etube.testutil.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LoopbackServer()

    @Before fun setUp() = server.start()

    @After fun tearDown() = server.stop()

    @Test fun aRefusedLogoutEndsTheLoadingWithTheServersMessage() {
        val prefs = PreferencesManager(context)
        // The saved token type and access token make up the Authorization header checked below:
        // "Bearer" and "tok" give "Bearer tok".
        prefs.saveLoginSession(UserModel("Bearer", "tok", "ref", 3600))
        // A 422 status with a JSON message body plays the refusal, and the test expects that
        // message to be copied into errorMessage.
        server.handler = { 422 to """{"message":"Already logged out."}""" }
        val model = AccountViewModel(LoginSessionImpl(prefs), prefs, context)

        model.logoutApi()
        // logoutApi returns before the reply arrives, so the test idles until loading turns false
        // instead of asserting at once.
        idleUntil { model.accountUiState.loading == false }

        // single() also fails if the model sent more than one request.
        val request = server.received.single()
        assertEquals(listOf("POST", "/v2/logout", "Bearer tok"), listOf(request.method, request.path, request.authorization))
        assertEquals(false, model.accountUiState.success)
        assertEquals("Already logged out.", model.accountUiState.errorMessage)
    }
}
