/*
 * Shows a reset-password screen with two password fields and a continue button, all reading and
 * writing state held in ForgotPasswordViewModel. Typing updates the model's password,
 * confirmation, visibility and error fields, and buttonReady is derived from them on each
 * recomposition. Tapping the button or pressing Done on the confirmation field calls
 * resetPassword, which only reaches resetPasswordApi when buttonReady is true. The button's
 * content then reacts to resetPasswordUiState, showing a loader, a toast, or navigating to
 * "login".
 */
package com.norvovio.etube.feature.screen.auth.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel
import com.norvovio.etube.feature.theme.greyscale100
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.utils.component.CustomTextFieldPassword
import com.norvovio.etube.feature.utils.component.ReloadButton
import com.norvovio.etube.feature.utils.other.debounce

/**
 * The code argument is passed unchanged as the first argument of resetPasswordApi, and every
 * onToast call here passes false as its Boolean.
 */
@Composable
fun ResetPasswordView(
    navControllerEtube: NavController,
    code:String,
    model: ForgotPasswordViewModel = hiltViewModel(),
    onToast: (String, Boolean) -> Unit
){

    // Read from the current configuration so the button height scales with the screen rather than
    // being fixed in dp.
    val screenHeightDp: Int = LocalConfiguration.current.screenHeightDp
    val hideKeyBoard = LocalSoftwareKeyboardController.current

    // For example, both fields holding "abc12345" with both error codes at 0 gives true; a
    // confirmation differing by one character, or either field empty, gives false.
    val buttonReady =
        model.isPasswordError == 0 && model.isConfirmPasswordError == 0 && model.password.text.isNotEmpty() && model.confirmPassword.text.isNotEmpty() && model.password.text == model.confirmPassword.text

    // Both the button click and the keyboard Done action go through this function, so the
    // buttonReady check inside is the one gate on sending the request.
    fun resetPassword() {
        // The work is handed to debounce under the fixed key "RESET_PASSWORD_AUTH"; buttonReady is
        // read inside that block rather than before it.
        debounce("RESET_PASSWORD_AUTH") {
            if (buttonReady) {
                model.resetPasswordApi(code, model.password.text,
                    model.confirmPassword.text)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            // Tapping anywhere on the screen dismisses the keyboard
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    hideKeyBoard?.hide()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Returns to whichever destination opened this screen, without touching the model's
            // fields.
            IconButton(onClick = {
                navControllerEtube.popBackStack()
            }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                "Reset password",
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 28.8.sp
                )
            )
        }

        // imePadding keeps this column above the soft keyboard, so the bottom-pinned button stays
        // reachable while typing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val password = model.password
            // onErrorChanged writes the error code back into the model, and buttonReady requires
            // that code to be 0.
            CustomTextFieldPassword(
                title = stringResource(R.string.PASSWORD),
                text = password,
                error = model.isPasswordError,
                visible = model.passwordVisible,
                onTextChanged = { model.password = it },
                onErrorChanged = { model.isPasswordError = it },
                onVisibleChanged = {
                    model.passwordVisible = it
                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            val confirmPassword = model.confirmPassword
            // matchPassword receives the current text of the first field, and onDone runs the same
            // reset path as the button.
            CustomTextFieldPassword(
                title = stringResource(R.string.CONFIRM_PASSWORD),
                text = confirmPassword,
                error = model.isConfirmPasswordError,
                visible = model.confirmPasswordVisible,
                matchPassword = model.password.text,
                onTextChanged = {
                    model.confirmPassword = it
                },
                onErrorChanged = {
                    model.isConfirmPasswordError = it
                },
                onVisibleChanged = {
                    model.confirmPasswordVisible = it
                },
                onDone = {
                    resetPassword()
                }
            )

            // Takes all remaining vertical space, pushing the button to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // The colour is the only visual readiness cue: no enabled flag is set and the disabled
            // colours match, so taps always reach resetPassword.
            val buttonColor = if (buttonReady) primary500 else greyscale100
            // With screenHeightDp = 800, the height is 800 * 0.07 = 56.0 dp.
            Button(
                onClick = {
                    resetPassword()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height((screenHeightDp * 0.07).dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor,
                    contentColor = Color.Black,
                    disabledContainerColor = buttonColor,
                    disabledContentColor = Color.Black
                )
            ) {

                // These values are re-read on each recomposition of the button content, which
                // drives the branches below.
                val loading = model.resetPasswordUiState.loading
                val success = model.resetPasswordUiState.success
                val error = model.resetPasswordUiState.errorMessage

                if (loading == true) {
                    // While loading is true, the spinner replaces the label entirely, and neither
                    // branch below runs.
                    ReloadButton(modifier = Modifier.weight(1f))
                } else {
                    when {
                        // After the toast and the navigation, success is set back to false so the
                        // same result is not handled again on a later pass.
                        success == true -> {
                            onToast("Password reset successfully.", false)
                            navControllerEtube.navigate(route = "login")
                            model.resetPasswordUiState.success = false
                        }

                        // The message is shown once, then errorMessage is cleared so the toast
                        // does not repeat.
                        error != null -> {
                            onToast(error ?: "", false)
                            model.resetPasswordUiState.errorMessage = null
                        }

                        else -> {
                        }
                    }

                    // The label is drawn in every non-loading state, including right after a
                    // success or error has been handled.
                    Text(
                        text = stringResource(R.string.CONTINUE),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }

        }

    }

}
