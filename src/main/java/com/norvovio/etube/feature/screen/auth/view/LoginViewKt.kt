/*
 * Builds the login screen in Compose and sends its input to LoginViewModel: the email and password
 * fields read their text and error codes from the view model and write edits back to it through
 * remembered lambdas. Email sign-in, guest entry, forgot-password and sign-up are routed through
 * the private helpers at the bottom, and checkValidate gates both the button colour and the actual
 * login call. Login results are not awaited. The screen reads loginUiState and loginGoogleUiState
 * on each composition, navigates to "main" or shows a toast, then resets the flag it acted on so
 * that a later recomposition does not act again. The device details and the
 * sharedViewModel.ipObject fields are attached to both the password and the Google login calls.
 */
package com.norvovio.etube.feature.screen.auth.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.norvovio.etube.R
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.auth.other.GoogleSignInManager
import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Greyscale500
import com.norvovio.etube.feature.theme.Greyscale700
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.CustomTextField
import com.norvovio.etube.feature.utils.component.CustomTextFieldPassword
import com.norvovio.etube.feature.utils.component.ReloadButton
import com.norvovio.etube.feature.utils.other.DeviceInfoProvider
import com.norvovio.etube.feature.utils.other.debounce

/**
 * Stateless screen: all field values, errors and request states live in loginViewModel, and
 * sharedViewModel supplies the IP and country data and the toast. Navigation uses the routes
 * "main", "signup", "forgot" and "login" on navControllerEtube.
 */
@Composable
fun LoginView(
    navControllerEtube: NavController,
    loginViewModel: LoginViewModel,
    sharedViewModel: SharedViewModel
) {
    // The controller can be null when no software keyboard is available, which is why the tap
    // handler below calls hide() with ?.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .pointerInput(Unit) {
                // Tapping outside the fields hides the keyboard
                detectTapGestures(onTap = { keyboardController?.hide() })
            }
    ) {
        // Back button
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembered with navControllerEtube as its key, so the same lambda instance is reused
            // across recompositions and is rebuilt only when the controller changes.
            val back_onClick: () -> Unit = remember(navControllerEtube) {
                {
                    navControllerEtube.popBackStack()
                }
            }

            IconButton(onClick = back_onClick) {
                Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
            }
        }

        // Together with the weight(1f) spacer further down, this splits the leftover height 1:2
        // above and below the form. For example, 300dp of free space gives 100dp above and 200dp
        // below.
        Spacer(Modifier.weight(0.5f))

        Text(
            text = stringResource(id = R.string.WELCOME_BACK),
            style = MaterialTheme.typography.titleLarge.copy(
                color = Color.White,
                fontSize = 32.sp,
                lineHeight = 38.4.sp
            )
        )

        Spacer(Modifier.height(5.dp))

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.TO),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 32.sp,
                    lineHeight = 38.4.sp
                )
            )

            // The leading space separates the brand name from the TO text beside it in this Row.
            Text(
                text = " eTube",
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Primary500,
                    fontSize = 32.sp,
                    lineHeight = 38.4.sp
                )
            )
        }

        Spacer(Modifier.height(20.dp))

        // Email Label + TextField
        val email_content = stringResource(id = R.string.EMAIL)
        val email_hint = stringResource(id = R.string.YOUR_EMAIL)
        val email_icon = R.drawable.ic_email
        val email_viewModel: TextFieldValue = loginViewModel.email
        // An error value of 0 means no error; checkValidate depends on that.
        val email_errorMessage: Int = loginViewModel.isEmailError

        // Each field callback only assigns to or calls into loginViewModel, so the field keeps no
        // text of its own. Keying remember on the view model keeps these lambdas stable while it
        // stays the same.
        val email_onValueChangeModel: (TextFieldValue) -> Unit = remember(loginViewModel) {
            { value ->
                loginViewModel.email = value
            }
        }

        val email_onClearModel: () -> Unit = remember(loginViewModel){
            {
                loginViewModel.clearEmail()
            }
        }

        val email_onErrorChange: (Int) -> Unit = remember(loginViewModel) {
            { value ->
                loginViewModel.isEmailError = value
            }
        }

        CustomTextField(
            title = email_content,
            placeholder = email_hint,
            icon = email_icon,
            text = email_viewModel,
            error = email_errorMessage,
            onTextChanged = email_onValueChangeModel,
            onClearText = email_onClearModel,
            onErrorChanged = email_onErrorChange,
            keyboardType = 1
        )

        Spacer(Modifier.height(20.dp))

        // Password Label + TextField
        val password_content = stringResource(id = R.string.PASSWORD)
        val password_viewModel: TextFieldValue = loginViewModel.password
        val password_errorMessage: Int = loginViewModel.isPasswordError
        val password_visible: Boolean = loginViewModel.passwordVisible

        val password_onValueChangeModel: (TextFieldValue) -> Unit = remember(loginViewModel) {
            { value ->
                loginViewModel.password = value
            }
        }

        val password_onErrorChange: (Int) -> Unit = remember(loginViewModel) {
            { value ->
                loginViewModel.isPasswordError = value
            }
        }

        val password_onVisibleChangeModel: (Boolean) -> Unit = remember(loginViewModel) {
            { value ->
                loginViewModel.passwordVisible = value
            }
        }

        // The keyboard Done action runs the same signIn as the button, so both go through the same
        // debounce key and the same validation.
        val password_onSubmit: () -> Unit = remember(loginViewModel, sharedViewModel) {
            {
                signIn(loginViewModel, sharedViewModel)
            }
        }


        CustomTextFieldPassword(
            title = password_content,
            text = password_viewModel,
            error = password_errorMessage,
            visible = password_visible,
            onTextChanged = password_onValueChangeModel,
            onErrorChanged = password_onErrorChange,
            onVisibleChanged = password_onVisibleChangeModel,
            onDone = password_onSubmit
        )

        Spacer(Modifier.height(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Passes the view model rather than the email text, so the email is read when the
            // click happens, not when this lambda was built.
            val forgot_onClick: () -> Unit = remember(navControllerEtube, loginViewModel) {
                {
                    onForgotPasswordClick(loginViewModel, navControllerEtube)
                }
            }

            TextButton(onClick = forgot_onClick) {
                Text(text = stringResource(id = R.string.FORGOT_PASSWORD_Q))
            }
        }

        Spacer(Modifier.height(20.dp))

        // Button Sign in
        val signIn_onClick: () -> Unit = remember(loginViewModel, sharedViewModel) {
            {
                signIn(loginViewModel, sharedViewModel)
            }
        }

        // The colours only hint at readiness: enabled and disabled states get the same colour. The
        // button turns Primary500 only when all four checkValidate conditions hold. For example, a
        // valid email with an empty password still gives Greyscale100.
        val containerColor = if (checkValidate(loginViewModel)) Primary500 else Greyscale100
        // Transparent content colour has no effect on the label, because the Text below sets its
        // own white colour.
        val contentColor = Color.Transparent
        val disabledContainerColor = if (checkValidate(loginViewModel)) Primary500 else Greyscale100
        val disabledContentColor = Color.Transparent

        Button(
            onClick = signIn_onClick,
            modifier = Modifier.fillMaxWidth().height(60.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            )
        ) {
            val state = loginViewModel.loginUiState

            // Comparing with == true treats a null flag the same as false.
            if (state.loading == true) {
                // While the request runs, this replaces the label entirely; weight(1f) applies
                // within the Button's RowScope.
                ReloadButton(modifier = Modifier.weight(1f))
            }
            else {
                // This result is handled during composition. Clearing success after navigating
                // stops the next recomposition from navigating to "main" again.
                if (state.success == true) {
                    // Set before navigating, so that the flag is already true by the time "main"
                    // is shown.
                    sharedViewModel.isLoadingPremium = true

                    navControllerEtube.navigate("main")

                    state.success = false
                } else if (state.errorMessage != null) {
                    // The ?: "" only satisfies the nullable type. Clearing errorMessage afterwards
                    // makes each error show a toast once.
                    sharedViewModel.showToast(state.errorMessage ?: "", false)

                    state.errorMessage = null
                }

                Text(
                    text = stringResource(id = R.string.SIGN_IN),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }

        Spacer(Modifier.height(15.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            val andGuest_onClick: () -> Unit = remember(loginViewModel, navControllerEtube) {
                {
                    onGuestSignIn(loginViewModel, navControllerEtube)
                }
            }

            TextButton(onClick = andGuest_onClick) {
                Text(text = stringResource(id = R.string.AND_GUESS))
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            HorizontalDivider(modifier = Modifier.weight(1f), color = Greyscale700)

            Text(
                text = stringResource(id = R.string.OR_SIGN_IN_WITH_OTHER_WAYS),
                modifier = Modifier.padding(horizontal = 10.dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Greyscale500,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            HorizontalDivider(modifier = Modifier.weight(1f), color = Greyscale700)
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Google Sign-In Logic
        val google = loginViewModel.loginGoogleUiState

        // While Google login is loading, the spinner replaces the whole Google section, so
        // GoogleSignInManager is not composed during that time.
        if (google.loading == true) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp).fillMaxHeight(),
                    color = Color.White,
                    strokeWidth = 3.dp
                )
            }
        } else {
            // Mirrors the email flow: navigate once, reset success, and for an error show a toast
            // once and clear the message.
            if (google.success == true) {
                sharedViewModel.isLoadingPremium = true

                navControllerEtube.navigate("main")

                google.success = false
            } else if (google.errorMessage != null) {
                sharedViewModel.showToast(google.errorMessage ?: "", false)

                google.errorMessage = null
            }

            // A null account does nothing. A missing idToken, IP address or country code is sent
            // as an empty string rather than skipping the call.
            val googleSignIn: (GoogleSignInAccount?) -> Unit = remember(loginViewModel, sharedViewModel) {
                { account ->
                    if (account != null) {
                        loginViewModel.loginGoogleApi(
                            token = account.idToken ?: "",
                            deviceName = DeviceInfoProvider.getDeviceName(),
                            deviceVersion = DeviceInfoProvider.getDeviceVersion(),
                            appVersion = DeviceInfoProvider.getAppVersion(),
                            ipAddress = sharedViewModel.ipObject.ipAddress ?: "",
                            locale = sharedViewModel.ipObject.countryCode ?: ""
                        )
                    }
                }
            }

            // A failed Google sign-in is only printed to standard output; no toast or state change
            // follows.
            val googleSignIn_onError: (Exception?) -> Unit = remember {
                { e ->
                    println("exception onSignInError: $e")
                }
            }

            // Receives both callbacks; the success callback hands the account to loginGoogleApi
            // above.
            GoogleSignInManager(googleSignIn, googleSignIn_onError)
        }

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.DONT_HAVE_AN_ACCOUNT) + " ",
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            val style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )

            // Goes to "signup" with no debounce and no back-stack change, so back returns to this
            // screen.
            val signup_onClick: () -> Unit = remember(navControllerEtube) {
                {
                    navControllerEtube.navigate("signup")
                }
            }

            Text(
                text = stringResource(id = R.string.SIGN_UP),
                modifier = Modifier.clickable(onClick = signup_onClick),
                color = Primary500,
                style = style
            )
        }
    }
}

private fun checkValidate(loginViewModel: LoginViewModel): Boolean {
    return loginViewModel.isEmailError == 0 && loginViewModel.isPasswordError == 0 && loginViewModel.email.text.isNotEmpty() && loginViewModel.password.text.isNotEmpty()
}

/**
 * Validation runs inside the debounced block, so a tap or Done on an invalid form passes through
 * debounce but never reaches loginApi.
 */
private fun signIn(loginViewModel: LoginViewModel, sharedViewModel: SharedViewModel) {
    debounce("SIGN_IN_AUTH") {
        if (checkValidate(loginViewModel)) {
            // Uses the raw field text, and falls back to empty strings when ipObject has no IP
            // address or country code.
            loginViewModel.loginApi(
                email = loginViewModel.email.text,
                password = loginViewModel.password.text,
                deviceName = DeviceInfoProvider.getDeviceName(),
                deviceVersion = DeviceInfoProvider.getDeviceVersion(),
                appVersion = DeviceInfoProvider.getAppVersion(),
                ipAddress = sharedViewModel.ipObject.ipAddress ?: "",
                locale = sharedViewModel.ipObject.countryCode ?: ""
            )
        }
    }
}

private fun onForgotPasswordClick(loginViewModel: LoginViewModel, navController: NavController) {
    debounce("FORGOT_PASSWORD_NAVIGATION") {
        navController.navigate(
            route = if (loginViewModel.email.text.isNotEmpty()) "forgot/${loginViewModel.email.text}" else "forgot"
        )
    }
}

private fun onGuestSignIn(loginViewModel: LoginViewModel, navController: NavController) {
    debounce("SIGN_IN_AS_GUESS_AUTH") {
        // Removes the stored login session before entering "main", so guest mode starts with no
        // session left from an earlier sign-in.
        loginViewModel.getLoginSessionImpl().removeLoginSession()
        // Guest mode drops the login screen from the back stack
        navController.navigate("main") {
            // inclusive = true pops the "login" entry itself as well as the entries above it.
            popUpTo("login") {
                inclusive = true
            }
        }
    }
}
