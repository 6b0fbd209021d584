/*
 * Backs the change password screen with three text fields, their int error codes, visibility
 * toggles and one request state. putChangePasswordApi checks connectivity first and, when offline,
 * shows a toast and returns without touching state. Otherwise it sets loading and sends the old
 * and new passwords through handleApiCall in viewModelScope. Each of its three private handlers
 * clears loading; the success handler sets success, and the other two store the message.
 */
package com.norvovio.etube.feature.screen.account.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvovio.etube.R
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.account.state.ChangePasswordUiState
import com.norvovio.etube.service.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    var oldPassword by mutableStateOf(TextFieldValue(""))
    var newPassword by mutableStateOf(TextFieldValue(""))
    var confirmPassword by mutableStateOf(TextFieldValue(""))

    /**
     * These start at 0 and are not changed by any method in this class.
     */
    var isOldPasswordError by mutableIntStateOf(0)
    var isNewPasswordError by mutableIntStateOf(0)
    var isConfirmPasswordError by mutableIntStateOf(0)

    var oldPasswordVisible by mutableStateOf(false)
    var newPasswordVisible by mutableStateOf(false)
    var confirmPasswordVisible by mutableStateOf(false)

    /**
     * Only putChangePasswordApi and its handlers change this through the private setter.
     */
    var changePasswordState by mutableStateOf(ChangePasswordUiState())
        private set

    /**
     * Success handler: it ignores the response, ends loading and sets success, while errorMessage
     * keeps its earlier value.
     */
    private fun setPasswordLoadingState(response: Any) {
        changePasswordState = changePasswordState.copy(loading = false, success = true)
    }

    /**
     * Leaves success as it was and only replaces the message, the same as setPasswordErrorState.
     */
    private fun setPasswordMessageState(errorMessage: String) {
        changePasswordState = changePasswordState.copy(loading = false, errorMessage = errorMessage)
    }

    private fun setPasswordErrorState(errorMessage: String) {
        changePasswordState = changePasswordState.copy(loading = false, errorMessage = errorMessage)
    }

    fun putChangePasswordApi(old: String, new: String) {
        // The offline check runs before loading is set, so an offline attempt never leaves the
        // state stuck in loading.
        if (!NetworkState.isConnected) {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
            return
        }

        changePasswordState = changePasswordState.copy(loading = true)

        viewModelScope.launch {
            // The body fields are old_password and new_password, and checkToken = true is passed
            // through to handleApiCall.
            handleApiCall(context = context,
                method = "PUT", endpoint = "v2/user/update-password",
                apiBody = mapOf("old_password" to old, "new_password" to new),
                onSuccess = ::setPasswordLoadingState,
                onException = ::setPasswordMessageState,
                onError = ::setPasswordErrorState,
                checkToken = true
            )
        }
    }
}
