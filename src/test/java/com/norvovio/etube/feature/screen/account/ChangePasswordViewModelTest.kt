package com.norvovio.etube.feature.screen.account

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.feature.screen.account.viewmodels.ChangePasswordViewModel
import com.norvovio.etube.testutil.LoopbackServer
import com.norvovio.etube.testutil.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LoopbackServer()

    @Before fun setUp() {
        server.start()
        PreferencesManager(context).saveLoginSession(UserModel("Bearer", "tok", "ref", 3600))
        NetworkState.isConnected = true
    }

    @After fun tearDown() {
        server.stop()
        NetworkState.isConnected = false
    }

    @Test fun changingThePasswordSendsOldAndNewAndReportsSuccess() {
        server.handler = { 200 to """{"message":"ok"}""" }
        val model = ChangePasswordViewModel(context)

        model.putChangePasswordApi("old-secret", "new-secret")
        idleUntil { model.changePasswordState.loading == false }

        val request = server.received.single()
        assertEquals(listOf("PUT", "/v2/user/update-password", "Bearer tok"),
            listOf(request.method, request.path, request.authorization))
        assertEquals("""{"old_password":"old-secret","new_password":"new-secret"}""", request.body)
        assertEquals(true, model.changePasswordState.success)
        assertNull(model.changePasswordState.errorMessage)
    }

    @Test fun aRejectedOldPasswordKeepsTheServersMessage() {
        server.handler = { 422 to """{"message":"The old password is incorrect."}""" }
        val model = ChangePasswordViewModel(context)

        model.putChangePasswordApi("wrong", "new-secret")
        idleUntil { model.changePasswordState.loading == false }

        assertEquals("The old password is incorrect.", model.changePasswordState.errorMessage)
        assertEquals(false, model.changePasswordState.success)
    }
}
