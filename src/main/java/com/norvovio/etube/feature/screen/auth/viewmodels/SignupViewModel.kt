/*
 * Holds the signup form's input, error and visibility values as Compose state and runs the
 * registration request. The screen writes fields through the property setters and error codes
 * through the set…Error methods, then calls registerApi with plain strings. registerApi builds a
 * nested request body and passes it to handleApiCall, whose three callbacks each replace
 * signupUiState. On success the decoded user is stored through loginSessionImpl and the form is
 * reset.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.feature.screen.auth.state.SignupUiState
import com.norvovio.etube.service.handleApiCall
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@HiltViewModel
class SignupViewModel @Inject constructor(
    private val loginSessionImpl: LoginSessionImpl,
    @ApplicationContext private val context: Context
) : ViewModel() {
    
    /**
     * Each input is a private state holder behind a public property, so composables that read the
     * property are recomposed when the setter writes it.
     */
    private val nameState = mutableStateOf(TextFieldValue(""))
    var name: TextFieldValue
        get() = nameState.value
        set(value) {
            nameState.value = value
        }
    
    private val emailState = mutableStateOf(TextFieldValue(""))
    var email: TextFieldValue
        get() = emailState.value
        set(value) {
            emailState.value = value
        }
    
    private val passwordState = mutableStateOf(TextFieldValue(""))
    var password: TextFieldValue
        get() = passwordState.value
        set(value) {
            passwordState.value = value
        }
    
    private val confirmPasswordState = mutableStateOf(TextFieldValue(""))
    var confirmPassword: TextFieldValue
        get() = confirmPasswordState.value
        set(value) {
            confirmPasswordState.value = value
        }
    
    /**
     * Error values are plain ints set from outside through the set…Error methods; this class only
     * resets them to 0 and never validates input itself.
     */
    private val isNameErrorState = mutableIntStateOf(0)
    val isNameError: Int
        get() = isNameErrorState.intValue

    private val isEmailErrorState = mutableIntStateOf(0)
    val isEmailError: Int
        get() = isEmailErrorState.intValue

    private val isPasswordErrorState = mutableIntStateOf(0)
    val isPasswordError: Int
        get() = isPasswordErrorState.intValue

    private val isConfirmPasswordErrorState = mutableIntStateOf(0)
    val isConfirmPasswordError: Int
        get() = isConfirmPasswordErrorState.intValue

    private val passwordVisibleState = mutableStateOf(false)
    var passwordVisible: Boolean
        get() = passwordVisibleState.value
        set(value) {
            passwordVisibleState.value = value
        }

    private val confirmPasswordVisibleState = mutableStateOf(false)
    var confirmPasswordVisible: Boolean
        get() = confirmPasswordVisibleState.value
        set(value) {
            confirmPasswordVisibleState.value = value
        }
    
    private val isAgreePolicyState = mutableStateOf(false)
    var isAgreePolicy: Boolean
        get() = isAgreePolicyState.value
        set(value) {
            isAgreePolicyState.value = value
        }
    
    /**
     * Replaced only by copy calls in this class, so fields not named in a copy keep their previous
     * values.
     */
    var signupUiState: SignupUiState by mutableStateOf(SignupUiState())
        private set
    
    /**
     * Resets inputs, error codes and visibility flags, but leaves isAgreePolicy and signupUiState
     * untouched, so success stays true after the reset.
     */
    private fun clearData() {
        name = TextFieldValue("")
        email = TextFieldValue("")
        password = TextFieldValue("")
        confirmPassword = TextFieldValue("")
        setNameError(0)
        setEmailError(0)
        setPasswordError(0)
        setConfirmPasswordError(0)
        passwordVisible = false
        confirmPasswordVisible = false
    }

    fun clearEmail() {
        email = TextFieldValue("")
    }

    fun clearName() {
        name = TextFieldValue("")
    }

    fun setConfirmPasswordError(error: Int) {
        isConfirmPasswordErrorState.intValue = error
    }

    fun setPasswordError(error: Int) {
        isPasswordErrorState.intValue = error
    }
    
    fun setEmailError(error: Int) {
        isEmailErrorState.intValue = error
    }

    fun setNameError(error: Int) {
        isNameErrorState.intValue = error
    }
    
    /**
     * Takes plain strings rather than the TextFieldValue properties, so the caller decides which
     * values are sent.
     */
    fun registerApi(
        email: String,
        password: String,
        name: String,
        deviceName: String,
        deviceVersion: String,
        appVersion: String,
        ipAddress: String,
        locale: String
    ) {
        // When offline only a toast is shown; loading is never set and no callback runs.
        if (NetworkState.isConnected()) {
            // Loading is set before the coroutine starts, so the UI shows it before the request
            // body is even built.
            signupUiState = signupUiState.copy(loading = true)
            viewModelScope.launch {

                // device_type is always sent as "1"; the other device fields are passed through
                // without trimming.
                val deviceManagement = mapOf(
                    "device_name" to deviceName,
                    "device_type" to "1",
                    "device_version" to deviceVersion,
                    "app_version" to appVersion,
                    "ip_address" to ipAddress,
                    "locale" to locale
                )

                val params = mapOf(
                    "email" to email.trim(),
                    "password" to password.trim(),
                    "name" to name.trim(),
                    "device_management" to deviceManagement
                )

                // The three member references each end loading; which one runs for a given
                // response depends on handleApiCall.
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/auth/register",
                    apiBody = params,
                    onSuccess = ::onRegisterSuccess,
                    onError = ::onRegisterError,
                    onException = ::onRegisterFailure
                )
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }
    
    private fun onRegisterSuccess(result: JsonObject) {
        // The data element is turned back into JSON text by string interpolation before decoding;
        // a missing key yields the text null.
        val data = "${result["data"]}"
        val user = Json.decodeFromString(UserModel.serializer(), data)
        // The session is saved before success is set, so anything reacting to success finds the
        // user already stored.
        loginSessionImpl.saveLoginSession(user)
        signupUiState = signupUiState.copy(loading = false, success = true)
        clearData()
    }

    /**
     * Keeps the typed input and the previous success value; only loading and errorMessage change.
     */
    private fun onRegisterError(result: String) {
        signupUiState = signupUiState.copy(loading = false, errorMessage = result)
    }

    /**
     * Same state change as onRegisterError, so the UI cannot tell the two paths apart from
     * signupUiState.
     */
    private fun onRegisterFailure(result: String) {
        signupUiState = signupUiState.copy(loading = false, errorMessage = result)
    }
}
