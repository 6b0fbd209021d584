/*
 * Renders the forgot-password screen in Jetpack Compose, filling the view model's email from the
 * navigation argument and sending a reset request when the user taps Continue or the keyboard's
 * done action. Both triggers call forgotPassword, which wraps the request in debounce under one
 * fixed key and calls the view model's API only when checkValidate passes. The button reads
 * forgotPasswordUiState on each recomposition. While loading it shows ReloadButton. Once success
 * is true it navigates to the check route with the email, shows a toast and sets success back to
 * false. Tapping anywhere on the screen hides the software keyboard.
 */
package com.norvovio.etube.feature.screen.auth.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel
import com.norvovio.etube.feature.theme.greyscale100
import com.norvovio.etube.feature.theme.greyscale500
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.utils.component.CustomTextField
import com.norvovio.etube.feature.utils.component.ReloadButton
import com.norvovio.etube.feature.utils.other.debounce

@Composable
fun ForgotPasswordView(
    navControllerEtube: NavController,
    forgotPasswordViewModel: ForgotPasswordViewModel = hiltViewModel(),
    email: String,
    onToast: (String, Boolean) -> Unit
) {
    // The controller can be null, so the tap handler uses a safe call and then does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Thêm email vào model khi vào màn hình

    LaunchedEffect(forgotPasswordViewModel.isLoading) {
        forgotPasswordViewModel.addEmail(email)
        forgotPasswordViewModel.isLoading = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Placed on the outer Column, this handler gets taps that child controls such as
                // the text field and buttons do not consume.
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            }
    ) {
        IconButton(onClick = { navControllerEtube.popBackStack() }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .imePadding()
        ) {
            Spacer(Modifier.height(40.dp))
            Image(
                painterResource(R.drawable.img_forgot_password),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            Spacer(Modifier.height(30.dp))
            Text(
                stringResource(R.string.FORGOT_PASSWORD),
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 24.sp, color = Color.White)
            )
            Spacer(Modifier.height(15.dp))
            Text(
                stringResource(R.string.PASSWORD_RESET_INSTRUCTION),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = greyscale500,
                    fontWeight = FontWeight.Normal
                )
            )
            Spacer(Modifier.height(30.dp))
            // The email text and its error code both live in the view model. onErrorChanged writes
            // the field's error code back there, and checkValidate reads it. onDone takes the same
            // path as the button.
            CustomTextField(
                title = stringResource(R.string.EMAIL),
                placeholder = stringResource(R.string.YOUR_EMAIL),
                icon = R.drawable.ic_email,
                text = forgotPasswordViewModel.email,
                error = forgotPasswordViewModel.isEmailError,
                onErrorChanged = { forgotPasswordViewModel.isEmailError = it },
                onClearText = { forgotPasswordViewModel.clearEmail() },
                onTextChanged = { forgotPasswordViewModel.email = it },
                onDone = {
                    forgotPassword(
                        forgotPasswordViewModel
                    )
                },
                keyboardType = 1
            )
            // The weighted spacer pushes the button to the bottom. Because the column uses
            // imePadding, the button moves up above the keyboard when it opens.
            Spacer(Modifier.weight(1f))
            Button(
                onClick = {
                    forgotPassword(
                        forgotPasswordViewModel
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (checkValidate(forgotPasswordViewModel)) primary500 else greyscale100,
                    contentColor = Color.Transparent,
                    disabledContainerColor = if (checkValidate(forgotPasswordViewModel)) primary500 else greyscale100,
                    disabledContentColor = Color.Transparent
                )
            ) {
                val ui = forgotPasswordViewModel.forgotPasswordUiState
                // Because loading is a nullable Boolean, comparing with == true treats null as not
                // loading.
                if (ui.loading == true) ReloadButton(modifier = Modifier.weight(1f))
                else {
                    if (ui.success == true) {
                        navControllerEtube.navigate("check/${forgotPasswordViewModel.email.text}")
                        onToast("Please check your email to reset your password.", true)
                        ui.success = false
                    }

                    Text(
                        stringResource(R.string.CONTINUE),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Input counts as valid only when the error code is 0 and the text is non-empty. An error code of
 * 0 with empty text gives false.
 */
private fun checkValidate(model: ForgotPasswordViewModel): Boolean =
    model.isEmailError == 0 &&
            model.email.text.isNotEmpty()

/**
 * The button and the keyboard done action share the FORGOT_PASSWORD_AUTH key. The validity check
 * runs inside the debounced block, so it reads the email as it is when the block runs.
 */
private fun forgotPassword(model: ForgotPasswordViewModel) {
    // Sử dụng debounce để bọc lời gọi API
    debounce("FORGOT_PASSWORD_AUTH") {
        if (checkValidate(model)) {
            model.forgotPasswordApi(model.email.text)
        }
    }
}
