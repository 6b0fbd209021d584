/*
 * Renders the sign-up screen and keeps every input in SignupViewModel: name, email, password and
 * confirmation text, per-field error codes reported back by the text fields, visibility toggles
 * and the policy-agreement flag. checkValidate turns that state into one boolean, which colours
 * the Continue button and gates the request made by signUp. signUp is reached from the button and
 * from the confirm field's Done action, and it sends the form plus device data and
 * SharedViewModel's IP data through registerApi. The button's content then reads signupUiState and
 * turns a success or error result into navigation and toasts, clearing each result after handling
 * it.
 */
package com.norvovio.etube.feature.screen.auth.view

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.other.getAnnotatedText
import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.CustomTextField
import com.norvovio.etube.feature.utils.component.CustomTextFieldPassword
import com.norvovio.etube.feature.utils.component.ReloadButton
import com.norvovio.etube.feature.utils.other.DeviceInfoProvider
import com.norvovio.etube.feature.utils.other.debounce
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.navigation.NavController

@Composable
fun Signup(navControllerEtube: NavController, signupViewModel: SignupViewModel, sharedViewModel: SharedViewModel) {
    // The context is captured here so the policy links can start browser activities from the click
    // callback below.
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // A tap anywhere on the screen hides the soft keyboard. The Unit key keeps the same gesture
    // detector across recompositions instead of restarting it.
    val content = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            detectTapGestures {
                keyboardController?.hide()
            }
        }
    Column(
        modifier = content
    ) {
        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back removes this screen from the navigation stack and does not touch the view
            // model, so typed values stay in SignupViewModel.
            IconButton(onClick = { navControllerEtube.popBackStack() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.Companion.width(10.dp))
            Text(
                text = stringResource(R.string.SIGN_UP),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 28.8.sp
                )
            )
        }
        // -- CONTENT --
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(20.dp)
        ) {
            // Each field writes its error code back through onErrorChanged. checkValidate treats 0
            // as valid and any other value as invalid, so the field's own validation decides
            // whether the form can be submitted.
            CustomTextField(title = stringResource(R.string.NAME), placeholder = stringResource(R.string.YOUR_NAME), icon = R.drawable.ic_name,
                text = signupViewModel.name, error = signupViewModel.isNameError, onErrorChanged = { signupViewModel.setNameError(it) }, onClearText = { signupViewModel.clearName() }, onTextChanged = {
                signupViewModel.name = it
            })
            Spacer(modifier = Modifier.Companion.height(20.dp))
            CustomTextField(
                title = stringResource(R.string.EMAIL), placeholder = stringResource(R.string.YOUR_EMAIL), icon = R.drawable.ic_email, text = signupViewModel.email,
                error = signupViewModel.isEmailError, onErrorChanged = { signupViewModel.setEmailError(it) }, onClearText = { signupViewModel.clearEmail() }, keyboardType = 1, onTextChanged = {
                signupViewModel.email = it
            })
            Spacer(modifier = Modifier.Companion.height(20.dp))
            // Password visibility lives in the view model rather than in local state, so it
            // follows the same lifecycle as the typed text.
            CustomTextFieldPassword(
                title = "Password", text = signupViewModel.password, error = signupViewModel.isPasswordError,
                visible = signupViewModel.passwordVisible,
                onErrorChanged = { signupViewModel.setPasswordError(it) }, onVisibleChanged = { signupViewModel.passwordVisible = it }, onTextChanged = {
                signupViewModel.password = it
            })
            Spacer(modifier = Modifier.Companion.height(20.dp))
            // The current password text is passed as matchPassword so this field can compare
            // against it. onDone runs the same debounced signUp as the Continue button.
            CustomTextFieldPassword(
                title = stringResource(R.string.CONFIRM_PASSWORD), text = signupViewModel.confirmPassword, error = signupViewModel.isConfirmPasswordError,
                matchPassword = signupViewModel.password.text, visible = signupViewModel.confirmPasswordVisible,
                onErrorChanged = { signupViewModel.setConfirmPasswordError(it) }, onVisibleChanged = { signupViewModel.confirmPasswordVisible = it }, onDone = {
                    signUp(signupViewModel, sharedViewModel)
                }, onTextChanged = {
                signupViewModel.confirmPassword = it
            })
            // The weighted spacer takes the leftover height and pushes the policy row and the
            // Continue button to the bottom of the screen.
            Spacer(modifier = Modifier.Companion.weight(1f))
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon both shows and toggles isAgreePolicy. checkValidate needs it to be
                // true, so an unticked box keeps the form invalid even when every field is filled.
                Image(
                    painter = painterResource(
                        if (signupViewModel.isAgreePolicy) R.drawable.ic_agree_policy_color
                        else R.drawable.ic_agree_policy_no_color
                    ),
                    contentDescription = "",
                    modifier = Modifier.Companion
                        .size(24.dp)
                        .clickable(onClick = {
                            signupViewModel.isAgreePolicy = !signupViewModel.isAgreePolicy
                        })
                )
                Spacer(modifier = Modifier.Companion.width(10.dp))
                // Clicks are resolved by character offset: the "URL" annotation that covers the
                // tapped offset is looked up, and its item picks which page to open. A tap on
                // unannotated text, or on an annotation with any other item, does nothing.
                val annotatedText = getAnnotatedText()
                ClickableText(
                    text = annotatedText,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal),
                    onClick = {
                        annotatedText
                            .getStringAnnotations("URL", it, it).firstOrNull()?.also { tag ->
                            when (tag.item) {
                                "TermsAndConditions" -> {
                                    // Opens the terms page in whatever activity handles
                                    // ACTION_VIEW for the URI, which is normally a browser.
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://app-site.example/terms-of-use/")
                                        )
                                    )
                                }
                                "PrivacyPolicy" -> {
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://app-site.example/privacy-policy/")
                                        )
                                    )
                                }
                            }
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.Companion.height(20.dp))
            // This is recomputed on each recomposition and only picks the background colour. The
            // button is never disabled, so signUp checks validity again itself.
            val isEnableButton = checkValidate(signupViewModel)
            val backgroundColor = if (isEnableButton) Primary500 else Greyscale100
            Button(
                onClick = {
                    signUp(signupViewModel, sharedViewModel)
                },
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = backgroundColor,
                    contentColor = Color.Transparent,
                    disabledContainerColor = backgroundColor,
                    disabledContentColor = Color.Transparent
                )
            ) {
                // Reading signupUiState here means the button content redraws as the request moves
                // between loading and finished. While loading, a spinner replaces the label.
                val currentState = signupViewModel.signupUiState
                when (currentState.loading) {
                    true -> {
                        ReloadButton(modifier = Modifier.Companion.weight(1f))
                    }

                    else -> {
                        // These side effects run during composition. Setting success back to false
                        // is what stops a later recomposition from navigating and toasting a
                        // second time.
                        if (currentState.success == true) {
                            navControllerEtube.navigate("main")
                            sharedViewModel.showToast("Please check your email to Verify account", true)
                            currentState.success = false
                        } else if (currentState.errorMessage != null) {
                            // The error is shown once and then cleared for the same reason. A null
                            // message would fall back to an empty toast, but the branch is only
                            // entered when the message is not null.
                            val message = currentState.errorMessage
                            sharedViewModel.showToast(message ?: "", false)
                            currentState.errorMessage = null
                        }
                        Text(
                            stringResource(R.string.CONTINUE),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}
/**
 * Returns true only when all four error codes are 0, all four texts are non-empty and the policy
 * is agreed. For example, valid and filled fields with isAgreePolicy false give false, as does an
 * empty confirmation field whose error code is still 0. Equality of the two passwords is not
 * checked here. It counts only through isConfirmPasswordError.
 */
private fun checkValidate(signupViewModel: SignupViewModel): Boolean {
    return signupViewModel.isNameError == 0 && signupViewModel.isEmailError == 0 && signupViewModel.isPasswordError == 0 && signupViewModel.isConfirmPasswordError == 0 &&
            signupViewModel.name.text.isNotEmpty() && signupViewModel.email.text.isNotEmpty() && signupViewModel.password.text.isNotEmpty()
            && signupViewModel.confirmPassword.text.isNotEmpty() && signupViewModel.isAgreePolicy
}
/**
 * Shared by the Continue button and the keyboard Done action. It validates the current view-model
 * state and, when that passes, starts the registration request. The result comes back through
 * signupUiState.
 */
private fun signUp(
    signupViewModel: SignupViewModel,
    sharedViewModel: SharedViewModel
) {
    // Both entry points use this same key, so debounce handles a button tap and a Done action as
    // calls to one operation.
    val key = "SIGN_IN_AUTH_VIEW"

    debounce(key) {
        // The check is repeated here because the button stays clickable even when the form is
        // invalid.
        val verifySuccess = checkValidate(signupViewModel)
        if (verifySuccess) {
            // The confirmation text is sent as the password. It only reaches this point when
            // isConfirmPasswordError is 0.
            signupViewModel.registerApi(
                email = signupViewModel.email.text,
                password = signupViewModel.confirmPassword.text,
                name = signupViewModel.name.text,
                deviceName = DeviceInfoProvider.getDeviceName(),
                deviceVersion = DeviceInfoProvider.getDeviceVersion(),
                appVersion = DeviceInfoProvider.getAppVersion(),
                ipAddress = sharedViewModel.ipObject.ipAddress ?: "",
                locale = sharedViewModel.ipObject.countryCode ?: ""
            )
        }
    }
}
