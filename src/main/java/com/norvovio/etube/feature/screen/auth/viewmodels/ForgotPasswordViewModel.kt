/*
 * Runs a password recovery flow: requesting a reset email, checking a verification code typed into
 * six fields, and setting a new password. Each of the three network methods first checks
 * NetworkState, marks its own UI state as loading, then launches a coroutine in viewModelScope
 * that calls handleApiCall with a POST body and updates that state from the success, error or
 * exception callback. A CountDownTimer started in init counts down from 300000 ms (five minutes)
 * in one-second ticks and writes the remaining time into observable state. resetTimer clears the
 * code fields and restarts that countdown, and forgotPasswordApi can call it after a successful
 * resend.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.norvovio.etube.R
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.auth.state.CheckEmailUiState
import com.norvovio.etube.feature.screen.auth.state.ForgotPasswordUiState
import com.norvovio.etube.feature.screen.auth.state.ResetPasswordUiState
import com.norvovio.etube.service.handleApiCall
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(@SuppressLint("StaticFieldLeak") @ApplicationContext private val context: Context) : ViewModel() {

    var isLoading by mutableStateOf(true)

    /**
     * The three UI states have private setters, so only this class replaces them, each time with a
     * copy of the previous value.
     */
    var forgotPasswordUiState by mutableStateOf(ForgotPasswordUiState())
        private set

    var checkEmailUiState by mutableStateOf(CheckEmailUiState())
        private set

    var resetPasswordUiState by mutableStateOf(ResetPasswordUiState())
        private set

    var email by mutableStateOf(TextFieldValue(""))
    var password by mutableStateOf(TextFieldValue(""))
    var confirmPassword by mutableStateOf(TextFieldValue(""))


    var isEmailError by mutableIntStateOf(0)
    var isPasswordError by mutableIntStateOf(0)
    var isConfirmPasswordError by mutableIntStateOf(0)

    var passwordVisible by mutableStateOf(false)
    var confirmPasswordVisible by mutableStateOf(false)

    /**
     * Only the onError path of sendOtpApi writes here; its onException path puts the message into
     * checkEmailUiState.errorMessage instead.
     */
    var isCheckEmailError by mutableStateOf("")

    var indexFocus by mutableIntStateOf(0)

    /**
     * Each of the six fields has its own state holder, so editing one entry notifies only the
     * readers of that entry.
     */
    var checkEmails = listOf(
        mutableStateOf(TextFieldValue("")),
        mutableStateOf(TextFieldValue("")),
        mutableStateOf(TextFieldValue("")),
        mutableStateOf(TextFieldValue("")),
        mutableStateOf(TextFieldValue("")),
        mutableStateOf(TextFieldValue(""))
    )

    /**
     * 300000 ms is 300 seconds, a five-minute window.
     */
    private val initialTimeInMillis: Long = 300000L
    /**
     * This is both the displayed value and the start value of the next timer, because runTimer
     * builds its CountDownTimer from whatever this currently holds.
     */
    var timeLeftInMillis by mutableLongStateOf(initialTimeInMillis)

    var timerRunning by mutableStateOf(true)

    /**
     * At most one timer is kept here; runTimer cancels the old one before storing a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The order matters: runTimer does nothing while timerRunning is false and starts from
     * timeLeftInMillis. After an expiry, both values must be restored first, or the call would
     * start nothing.
     */
    internal fun resetTimer() {
        checkEmails.forEach {
            it.value = TextFieldValue("")
        }
        isEmailError = 0
        timeLeftInMillis = initialTimeInMillis
        timerRunning = true
        runTimer()
    }

    /**
     * The countdown starts as soon as the ViewModel is created.
     */
    init {
        runTimer()
    }

    private fun runTimer() {
        if (timerRunning) {
            // Cancelling first stops two timers from writing timeLeftInMillis at once.
            countDownTimer?.cancel()
            // With a 1000 ms interval and a start of 300000, onTick reports the remaining time
            // about once per second until it runs out.
            countDownTimer = object : CountDownTimer(timeLeftInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    timeLeftInMillis = millisUntilFinished
                }

                // Clearing the flag here is what lets resetTimer's guarded restart tell that the
                // window has expired.
                override fun onFinish() {
                    timerRunning = false
                }
            }.start()
        }
    }


    /**
     * Cancelling stops timer callbacks from writing state after the ViewModel is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    fun addEmail(text: String) {
        // A new TextFieldValue is built from the text alone, with the default selection.
        email = TextFieldValue(text = text)
    }

    fun clearEmail() {
        email = TextFieldValue("")
    }

    /**
     * The email parameter shadows the email property, so the request body uses the string passed
     * in. If resetTimer is true, the countdown restarts only after a successful response.
     */
    fun forgotPasswordApi(email: String, resetTimer: Boolean = false) {
        if (NetworkState.isConnected()) {
            // Loading is set before the coroutine starts, so the UI can show progress at once.
            forgotPasswordUiState = forgotPasswordUiState.copy(loading = true)
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/auth/forgot-password",
                    onSuccess = {
                        forgotPasswordUiState = forgotPasswordUiState.copy(
                            loading = false,
                            success = true
                        )
                        if (resetTimer) {
                            // The qualified this calls the method, because the Boolean parameter
                            // resetTimer shadows its name here.
                            this@ForgotPasswordViewModel.resetTimer()
                        }
                    },
                    onError = { errorMessage ->
                        forgotPasswordUiState = forgotPasswordUiState.copy(loading = false)
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    },
                    onException = { errorMessage ->
                        forgotPasswordUiState = forgotPasswordUiState.copy(loading = false)
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    },
                    apiBody = mapOf("email" to email)
                )
            }
        } else {
            // When offline, only a Toast is shown and forgotPasswordUiState keeps its previous
            // value.
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Sends the code, password and confirmation as given. Both the error and the exception path
     * store the message in resetPasswordUiState.errorMessage.
     */
    fun resetPasswordApi(code: String, password: String, confirmation: String) {
        if (NetworkState.isConnected()) {
            resetPasswordUiState = resetPasswordUiState.copy(loading = true)
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/auth/email/reset-password",
                    onSuccess = {
                        resetPasswordUiState = resetPasswordUiState.copy(
                            loading = false,
                            success = true
                        )
                    },
                    onError = { errorMessage ->
                        resetPasswordUiState =
                            resetPasswordUiState.copy(
                                loading = false,
                                errorMessage = errorMessage
                            )
                    },
                    onException = { errorMessage ->
                        resetPasswordUiState =
                            resetPasswordUiState.copy(
                                loading = false,
                                errorMessage = errorMessage
                            )
                    },
                    apiBody = mapOf(
                        "verify_code" to code,
                        "password" to password,
                        "password_confirmation" to confirmation
                    )
                )
            }
        } else {
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Posts the verification code. On success, checkEmailUiState.success becomes true.
     */
    fun sendOtpApi(code: String) {
        if (NetworkState.isConnected()) {
            checkEmailUiState = checkEmailUiState.copy(loading = true)
            viewModelScope.launch {
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/auth/send-otp",
                    onSuccess = {
                        checkEmailUiState = checkEmailUiState.copy(
                            loading = false,
                            success = true
                        )
                    },
                    onError = { errorMessage ->
                        checkEmailUiState = checkEmailUiState.copy(
                            loading = false,
                        )
                        isCheckEmailError = errorMessage
                    },
                    onException = { errorMessage ->
                        checkEmailUiState =
                            checkEmailUiState.copy(
                                loading = false,
                                errorMessage = errorMessage
                            )
                    },
                    apiBody = mapOf(
                        "verify_code" to code
                    )
                )
            }
        } else {
            // When offline, checkEmailUiState is not touched, so it never enters loading.
            Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
        }
    }

}
