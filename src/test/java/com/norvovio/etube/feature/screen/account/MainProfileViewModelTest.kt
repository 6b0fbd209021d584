/*
 * Checks that MainProfileViewModel will not delete the account while NetworkState reports no
 * connection. Before each test, a loopback server is started and a logged-in session with a user
 * is saved, and then the model is built. Teardown stops the server and resets the shared
 * NetworkState flag.
 */
package com.norvovio.etube.feature.screen.account

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.testutil.LoopbackServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainProfileViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val session = LoginSessionImpl(PreferencesManager(context))
    private val server = LoopbackServer()
    private lateinit var model: MainProfileViewModel

    @Before fun setUp() {
        server.start()
        session.saveLoginSession(UserModel("Bearer", "tok", "ref", 3600, UserModel.User(1, "Old", "a@b.c")))
        model = MainProfileViewModel(session, context)
    }

    @After fun tearDown() {
        server.stop()
        // NetworkState.isConnected is a global flag seen by every test, so it is put back to false
        // after each one.
        NetworkState.isConnected = false
    }

    @Test fun deletingTheAccountOfflineAnswersFalseAndSendsNothing() {
        NetworkState.isConnected = false

        // deleteAccountApi is awaited with runBlocking, and the 5 s timeout fails the test instead
        // of letting it hang if the call never returns.
        assertFalse(runBlocking { withTimeout(5_000) { model.deleteAccountApi() } })
        // An empty log shows that the offline check came before any request was sent.
        assertTrue(server.received.isEmpty())
    }
}
