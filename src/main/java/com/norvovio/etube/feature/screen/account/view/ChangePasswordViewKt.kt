/*
 * Renders a change-password screen whose three password fields read and write their text, error
 * code and visibility directly on ChangePasswordViewModel properties. Submitting, from either the
 * Save button or the confirm field's done action, first runs a local validation and only then
 * calls putChangePasswordApi with the old and new text. The button's content watches
 * changePasswordState. While loading it shows a spinner-style ReloadButton. On success it toasts
 * and goes back, and on an error it toasts the message, then clears the flag it just handled.
 */
package com.norvovio.etube.feature.screen.account.view

import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.account.viewmodels.ChangePasswordViewModel
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.CustomTextFieldPassword
import com.norvovio.etube.feature.utils.component.ReloadButton

@Composable
fun ChangePasswordView(
    onToast: (String, Boolean) -> Unit,
    model: ChangePasswordViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // Returns true only when all three error codes are 0, all three texts are non-empty, and the
    // new text equals the confirm text. For example, new "abc1" with confirm "abc2" fails even if
    // every error code is 0. It also picks the button's colour on each recomposition.
    fun checkValidate(model: ChangePasswordViewModel): Boolean {
        val oldPasswordError = model.isOldPasswordError
        val newPasswordError = model.isNewPasswordError
        val confirmPasswordError = model.isConfirmPasswordError

        return oldPasswordError == 0 && newPasswordError == 0 && confirmPasswordError == 0 &&
                model.oldPassword.text.isNotEmpty() && model.newPassword.text.isNotEmpty() && model.confirmPassword.text.isNotEmpty() && model.newPassword.text == model.confirmPassword.text
    }

    // When validation fails nothing happens, with no toast or message, so the user sees only the
    // grey button.
    fun changePassword(model: ChangePasswordViewModel) {
        if (checkValidate(model))
            model.putChangePasswordApi(
                model.oldPassword.text,
                model.newPassword.text
            )
    }

    // Can be null when no software keyboard controller is available, which is why the tap handler
    // uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            // Tapping anywhere outside the fields hides the keyboard
            .pointerInput(Unit) {
                // The Unit key keeps this gesture detector from restarting on recomposition. Taps
                // consumed by child fields or buttons do not reach it.
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onBack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                stringResource(R.string.CHANGE_PASSWORD),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 28.8.sp
                )
            )

        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .imePadding()
        ) {
            // Each field writes straight back into the model's mutable properties, and
            // recomposition reads them again, so the model is the only holder of this state.
            CustomTextFieldPassword(
                title = stringResource(R.string.OLD_PASSWORD),
                text = model.oldPassword,
                error = model.isOldPasswordError,
                visible = model.oldPasswordVisible,
                onTextChanged = {
                    model.oldPassword = it
                },
                onErrorChanged = {
                    model.isOldPasswordError = it
                },
                onVisibleChanged = {
                    model.oldPasswordVisible = it
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            CustomTextFieldPassword(
                title = stringResource(R.string.NEW_PASSWORD),
                text = model.newPassword,
                error = model.isNewPasswordError,
                visible = model.newPasswordVisible,
                onTextChanged = {
                    model.newPassword = it
                },
                onErrorChanged = {
                    model.isNewPasswordError = it
                },
                onVisibleChanged = {
                    model.newPasswordVisible = it
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            // matchPassword hands the current new-password text to the confirm field so it can set
            // its own error code when they differ. onDone submits exactly as the Save button does.
            CustomTextFieldPassword(
                title = stringResource(R.string.CONFIRM_NEW_PASSWORD),
                text = model.confirmPassword,
                error = model.isConfirmPasswordError,
                matchPassword = model.newPassword.text,
                visible = model.confirmPasswordVisible,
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
                    changePassword(model)
                }
            )

            // The weighted spacer takes the leftover height, pinning the Save button to the bottom
            // of the padded column, above the keyboard because of imePadding.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            // No enabled argument is passed, so the button always accepts clicks. Validation only
            // switches the container colour between Primary500 and Greyscale100.
            Button(
                onClick = { changePassword(model) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (checkValidate(model)) Primary500 else Greyscale100,
                    contentColor = Color.Transparent,
                    disabledContainerColor = if (checkValidate(model)) Primary500 else Greyscale100,
                    disabledContentColor = Color.Transparent
                )
            ) {
                // The state object is read during composition, and its success and errorMessage
                // fields are reset here directly, so each outcome is acted on once.
                val loadding = model.changePasswordState
                // A null loading value counts as not loading.
                if (loadding.loading ?: false) {
                    ReloadButton(modifier = Modifier.weight(1f))
                    // Leaves the content lambda early, so the Save label is not drawn while the
                    // request is running.
                    return@Button
                } else if (loadding.success ?: false) {
                    onToast("Password reset successfully.", true)
                    onBack.invoke()
                    // Resetting success after going back keeps a later recomposition from showing
                    // the toast and calling onBack a second time.
                    loadding.success = false
                } else if (loadding.errorMessage != null) {
                    onToast(loadding.errorMessage ?: "", false)
                    // Clearing the message makes the error toast appear only once. An empty string
                    // is shown if the message turns null between the check and the read.
                    loadding.errorMessage = null
                }


                // Drawn in every state except loading, including the same pass that handled a
                // success or an error.
                Text(
                    text = stringResource(R.string.SAVE),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.W400
                    )
                )
            }
        }
    }
}
