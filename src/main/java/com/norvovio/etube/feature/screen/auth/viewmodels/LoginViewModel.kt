/*
 * Holds the login screen's Compose state and runs the email/password and Google sign-in requests.
 * The view reads and writes the form fields, the error codes and the visibility flag through the
 * get/set functions or the matching properties. All of these are backed by snapshot state, so the
 * screen recomposes when they change. loginApi and loginGoogleApi each set a loading flag in their
 * own UI state object, post to an auth endpoint through handleApiCall inside viewModelScope, and
 * on success decode the response's data into a UserModel that LoginSessionImpl saves. Failures end
 * up in errorMessage of the same state object, and a successful email login also logs the user
 * into Purchases and clears the form.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels

import android.content.Context
import android.os.Build
import android.util.Log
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
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.feature.screen.auth.state.LoginGoogleUiState
import com.norvovio.etube.feature.screen.auth.state.LoginUiState
import com.norvovio.etube.service.handleApiCall
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Hilt injects LoginSessionImpl and the application Context, not an Activity context; that Context
 * is passed to handleApiCall and used for the offline toast.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginSessionImpl: LoginSessionImpl, @ApplicationContext private val context: Context
) : ViewModel() {

    // The login form's email & password state and changes as the user types....
    private var emailState by mutableStateOf(TextFieldValue(""))
    private var passwordState by mutableStateOf(TextFieldValue(""))
    @set:JvmName("emailErrorState") private var emailError by mutableIntStateOf(0)
    /**
     * Renamed for the same clash, here with setPasswordError.
     */
    @set:JvmName("passwordErrorState") private var passwordError by mutableIntStateOf(0)

    private var passwordVisibleState by mutableStateOf(false)
    /**
     * Starts as true and is not reset by clearData, so the choice outlasts a successful login.
     */
    private var selectedRememberState by mutableStateOf(true)

    // The login form's data state
    private var loginUiStateValue by mutableStateOf(LoginUiState())
    /**
     * Kept separate from loginUiStateValue, so the Google flow's loading, success and error never
     * overwrite the email form's.
     */
    private var loginGoogleUiStateValue by mutableStateOf(LoginGoogleUiState())

    /**
     * Resets the fields, both error codes and password visibility. It leaves the remember flag and
     * both UI state objects alone, so the success flag set just before loginApi calls this stays
     * visible to the screen.
     */
    fun clearData() {
        emailState = TextFieldValue("")
        passwordState = TextFieldValue("")
        emailError = 0
        passwordError = 0
        passwordVisibleState = false
    }

    fun getEmail(): TextFieldValue = emailState
    fun setEmail(value: TextFieldValue) {
        emailState = value
    }

    fun getPassword(): TextFieldValue = passwordState
    fun setPassword(value: TextFieldValue) {
        passwordState = value
    }

    fun isEmailError(): Int = emailError
    fun setEmailError(value: Int) {
        emailError = value
    }

    fun isPasswordError(): Int = passwordError
    fun setPasswordError(value: Int) {
        passwordError = value
    }

    fun getLoginGoogleUiState(): LoginGoogleUiState{
        return loginGoogleUiStateValue
    }
    fun setLoginGoogleUiState(value: LoginGoogleUiState) {
        loginGoogleUiStateValue = value
    }

    fun getLoginUiState(): LoginUiState{
        return loginUiStateValue
    }
    fun setLoginUiState(value: LoginUiState) {
        loginUiStateValue = value
    }

    /**
     * Returns the injected session store itself.
     */
    fun getLoginSessionImpl(): LoginSessionImpl = loginSessionImpl

    fun getPasswordVisible(): Boolean = passwordVisibleState
    fun setPasswordVisible(value: Boolean) {
        passwordVisibleState = value
    }

    // Property forms of the accessors above, as the login view reads and writes them
    var email: TextFieldValue
        @JvmName("emailValue") get() = getEmail()
        @JvmName("emailValue") set(value) = setEmail(value)
    var password: TextFieldValue
        @JvmName("passwordValue") get() = getPassword()
        @JvmName("passwordValue") set(value) = setPassword(value)
    var isEmailError: Int
        @JvmName("emailErrorValue") get() = isEmailError()
        @JvmName("emailErrorValue") set(value) = setEmailError(value)
    var isPasswordError: Int
        @JvmName("passwordErrorValue") get() = isPasswordError()
        @JvmName("passwordErrorValue") set(value) = setPasswordError(value)
    var passwordVisible: Boolean
        @JvmName("passwordVisibleValue") get() = getPasswordVisible()
        @JvmName("passwordVisibleValue") set(value) = setPasswordVisible(value)
    /**
     * Read-only; changes go through setLoginUiState, and the Google state likewise through
     * setLoginGoogleUiState.
     */
    val loginUiState: LoginUiState @JvmName("loginUiStateValue") get() = getLoginUiState()
    val loginGoogleUiState: LoginGoogleUiState @JvmName("loginGoogleUiStateValue") get() = getLoginGoogleUiState()

    fun getSelectedRemember(): Boolean = selectedRememberState
    fun setSelectedRemember(value: Boolean) {
        selectedRememberState = value
    }

    /**
     * Wraps the raw string in a new TextFieldValue, whose default selection puts the cursor at
     * position 0.
     */
    fun addEmail(value: String) {
        setEmail(TextFieldValue(value))
    }

    fun addPassword(value: String) {
        setPassword(TextFieldValue(value))
    }

    fun clearEmail() {
        setEmail(TextFieldValue(""))
    }

    fun loginApi(
        email: String,
        password: String,
        deviceName: String,
        deviceVersion: String,
        appVersion: String,
        ipAddress: String,
        locale: String,
    ) {
        // When offline, only a short toast is shown, and loading, the form and the UI state stay
        // untouched.
        if (NetworkState.isConnected) {
            // Set before the coroutine starts so progress shows at once; copy keeps any earlier
            // errorMessage until a later failure replaces it.
            setLoginUiState(getLoginUiState().copy(loading = true))

            viewModelScope.launch {
                // Tạo dữ liệu `bodyData`
                var bodyData = mapOf(
                    "username" to email.trim(),
                    "password" to password.trim(),
                    "device_management" to mapOf(
                        "device_name" to deviceName,
                        "device_type" to "1",
                        "device_version" to deviceVersion,
                        "app_version" to appVersion,
                        "ip_address" to ipAddress,
                        "locale" to locale
                    )
                )

                // The username and password were trimmed and device_type is fixed at "1". Each of
                // the three callbacks below sets loading back to false.
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/auth/login",
                    apiBody = bodyData,
                    onSuccess = { result ->
                        // Chuyển đổi dữ liệu user thành String
                        val getUser = result["data"].toString()
                        val userModel = Json.decodeFromString(UserModel.serializer(), getUser)

                        val userId = "etube-user:"+(userModel.user?.id).toString()
                        Log.d("RevenueCat", "Logging in with userId: $userId")
                        Purchases.sharedInstance.logInWith(
                            userId
                        ) { customerInfo, created ->
                            if (customerInfo != null) {
                                // The Purchases id is "etube-user:" plus the user id, so a
                                // response without a user gives "etube-user:null". On a non-null
                                // customerInfo the profile is tagged with email, name, IP and
                                // Build.VERSION.RELEASE. The session save and success flag after
                                // this block run without waiting for the callback.
                                Log.d("RevenueCat", "Login successful: $customerInfo, Created: $created")
                                Purchases.sharedInstance.setAttributes(
                                    mapOf(
                                        "email" to userModel.user?.email,
                                        "displayName" to userModel.user?.name,
                                        "ip" to ipAddress,
                                        "deviceVersion" to Build.VERSION.RELEASE
                                    )
                                )
                            } else {
                                // A Purchases failure is only logged; the app login still counts
                                // as successful.
                                Log.e("RevenueCat", "Login failed!")
                            }
                        }

                        loginSessionImpl.saveLoginSession(userModel) // save login session
                        setLoginUiState(getLoginUiState().copy(loading = false, success = true))
                        clearData() // clean data login
                    },

                    onError = { message ->
                        setLoginUiState(
                            getLoginUiState().copy(
                                loading = false,
                                errorMessage = message
                            )
                        )
                    },

                    onException = { firstError ->
                        setLoginUiState(
                            getLoginUiState().copy(
                                loading = false,
                                errorMessage = firstError
                            )
                        )
                    },
                )
            }
        } else {
            // Uses the string resource id overload, so the message comes from the app's resources.
            Toast.makeText(
                context,
                R.string.NO_INTERNET_CONNECTION,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sends the Google token in place of a username and password, with the same device_management
     * block. Unlike loginApi it does not check NetworkState, link Purchases or clear the form.
     */
    fun loginGoogleApi(
        token: String, 
        deviceName: String,
        deviceVersion: String,
        appVersion: String,
        ipAddress: String,
        locale: String,
        ) {
            // Loading is set before the coroutine starts, as in loginApi, and is reset by
            // whichever callback runs.
            setLoginGoogleUiState(getLoginGoogleUiState().copy(loading = true))
            viewModelScope.launch {
                // On success the response's data is decoded and saved the same way as for an email
                // login. Only loginGoogleUiState changes, so the email form's state and fields are
                // left as they were.
                handleApiCall(
                    context = context,
                    method = "POST",
                    endpoint = "v2/auth/login/google",
                    apiBody = mapOf(
                        "token" to token,
                        "device_management" to mapOf(
                            "device_name" to deviceName,
                            "device_type" to "1",
                            "device_version" to deviceVersion,
                            "app_version" to appVersion,
                            "ip_address" to ipAddress,
                            "locale" to locale
                        )
                    ),
                    onSuccess = { result ->
                        val getUser = result["data"].toString()
                            val userModel = Json.decodeFromString(UserModel.serializer(), getUser)
                            
                            loginSessionImpl.saveLoginSession(userModel)
                            setLoginGoogleUiState(getLoginGoogleUiState().copy(loading = false,success = true))
                    },
                    onError = { message ->
                        setLoginGoogleUiState(
                            getLoginGoogleUiState().copy(
                                loading = false,
                                errorMessage = message
                            )
                        )
                    },
                    onException = { firstError ->
                        setLoginGoogleUiState(
                            getLoginGoogleUiState().copy(
                                loading = false,
                                errorMessage = firstError
                            )
                        )
                    },
                )
            }
        }
}
