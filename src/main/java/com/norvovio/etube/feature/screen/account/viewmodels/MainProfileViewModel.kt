/*
 * Exposes profile state and account actions to the profile screens: Compose-observable text
 * fields, error flags and two UI state objects that the screen reads and redraws on change.
 * Profile edits and account deletion both check connectivity first, then launch a coroutine that
 * calls handleApiCall, which reports back through one of three callbacks. Deletion suspends the
 * caller until a callback completes a shared CompletableDeferred, so the caller gets a Boolean. A
 * profile edit returns at once; its outcome arrives later through editProfileUiState, and a
 * successful edit also rewrites the stored login session.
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
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.account.state.DeleteAccountUiState
import com.norvovio.etube.feature.screen.account.state.EditProfileUiState
import com.norvovio.etube.service.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

@HiltViewModel
class MainProfileViewModel @Inject constructor(val loginSessionImpl: LoginSessionImpl, @ApplicationContext private val context: Context) : ViewModel() {
    var isLoading by mutableStateOf(true)
    var isLoadingAccount by mutableStateOf(false)
    var isDeleteAccount by mutableStateOf(false)
    var name by mutableStateOf(TextFieldValue(""))
    var email by mutableStateOf(TextFieldValue(""))
    var phone by mutableStateOf(TextFieldValue(""))
    var isNameError by mutableIntStateOf(0)
    var isEmailError by mutableIntStateOf(0)
    var isPhoneError by mutableStateOf("")
    /**
     * Only this view model writes it; the screen reads its loading, errorMessage and success
     * fields to react to a profile edit.
     */
    var editProfileUiState by mutableStateOf(EditProfileUiState())
        private set

    var deleteAccountUiState by mutableStateOf(DeleteAccountUiState())
        private set

    // Suspends until one of the API callbacks completes the result.
    suspend fun deleteAccountApi(): Boolean {
        // Shared with the callbacks below. Whichever one runs completes it, and the await at the
        // end of this method resumes on that value.
        val result = CompletableDeferred<Boolean>()
        if(NetworkState.isConnected()) {
            // Set before the launch so the screen shows loading for as long as the caller stays
            // suspended on await.
            deleteAccountUiState = deleteAccountUiState.copy(loading = true)
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    method = "DELETE",
                    endpoint = "v2/user",
                    onError = { s: String? -> onDeleteAccountError(this@MainProfileViewModel, result, s) },
                    onException = { s: String? -> onDeleteAccountFailed(this@MainProfileViewModel, result, s) },
                    onSuccess = { response: Any? -> onDeleteAccountSuccess(result, response) },
                    apiBody = emptyMap(),
                    checkToken = true
                )
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
            // Completing before the await lets the method return false at once without suspending.
            result.complete(false)
        }

        // The finally clears loading on every exit, including cancellation of the awaiting
        // coroutine. When offline, loading was never set true, and this copy leaves it false.
        return try { result.await() } finally { deleteAccountUiState = deleteAccountUiState.copy(loading = false) }
    }


    private fun onDeleteAccountSuccess(result: CompletableDeferred<Boolean>, response: Any?) {
        result.complete(true)
    }

    private fun onDeleteAccountError(model: MainProfileViewModel, result: CompletableDeferred<Boolean>, message: String?) {
        // The error and exception paths behave the same: a fixed toast and false. The message
        // passed in is not shown.
        Toast.makeText(model.context, "Delete account fail", Toast.LENGTH_SHORT).show()
        result.complete(false)
    }

    private fun onDeleteAccountFailed(model: MainProfileViewModel, result: CompletableDeferred<Boolean>, message: String?) {
        Toast.makeText(model.context, "Delete account fail", Toast.LENGTH_SHORT).show()
        result.complete(false)
    }

    fun clearName() {
        name = TextFieldValue("")
    }

    fun clearEmail() {
        email = TextFieldValue("")
    }

    /**
     * Returns as soon as the call is launched; callers watch editProfileUiState for the result.
     */
    fun putEditProfileApi(newName: String) {
        if(NetworkState.isConnected()) {
            editProfileUiState = editProfileUiState.copy(loading = true)
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    method = "PUT",
                    endpoint = "v2/user",
                    onSuccess = { response: Any -> onEditProfileSuccess(this@MainProfileViewModel, newName, response) },
                    onError = { s: String? -> onEditProfileError(this@MainProfileViewModel, s) },
                    onException = { s: String? -> onEditProfileFailure(this@MainProfileViewModel, s) },
                    apiBody = mapOf("name" to newName),
                    checkToken = true
                )
            }
        } else {
            // Offline leaves editProfileUiState untouched, so loading, success and errorMessage
            // keep their previous values.
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onEditProfileFailure(
        model: MainProfileViewModel,
        message: String?
    ) {
        // Stores the message from handleApiCall, which may be null, so the screen can show it.
        model.editProfileUiState = model.editProfileUiState.copy(loading = false, errorMessage = message)
    }

    private fun onEditProfileError(
        model: MainProfileViewModel,
        message: String?
    ) {
        model.editProfileUiState = model.editProfileUiState.copy(loading = false, errorMessage = message)
    }

    private fun onEditProfileSuccess(
        model: MainProfileViewModel,
        newName: String?,
        response: Any?
    ) {
        // Only a response map with a non-null "data" entry updates the stored session and marks
        // success; otherwise only the loading flag is cleared.
        val data = (response as Map<*, *>)["data"]
        // A response with no "data" entry clears loading only. Success stays as it was and the
        // stored session is not changed.
        if (data == null) { model.editProfileUiState = model.editProfileUiState.copy(loading = false); return }
        val session = model.loginSessionImpl.getLoginSession()
        // With no stored session nothing is saved, but the edit is still marked as a success
        // below.
        if (session != null) {
            val user = session.user
            // A null user stays null; otherwise only the name changes and the other user fields
            // are kept by copy.
            model.loginSessionImpl.saveLoginSession(session.copy(user = user?.copy(name = newName)))
        }
        model.editProfileUiState = model.editProfileUiState.copy(loading = false, success = true)
    }
}
