/*
 * Holds the account screen's Compose state and runs two network actions, logout and avatar upload.
 * logoutApi marks accountUiState as loading, then calls handleApiCall in viewModelScope and passes
 * it three private handlers. Each handler clears loading and records either success or an error
 * message; the success handler also logs out of the shared Purchases instance.
 * postAddAvatarUserApi reads the login session, builds a multipart form around the file and posts
 * it with OkHttp on the IO dispatcher, only printing the response or the IOException message. The
 * menu flags, name, email and listState have no logic attached here.
 */
package com.norvovio.etube.feature.screen.account.viewmodels

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Purchases
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.feature.screen.account.state.AccountUiState
import com.norvovio.etube.service.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

@HiltViewModel
class AccountViewModel @Inject constructor(
    val loginSessionImpl: LoginSessionImpl,
    val preferencesManager: PreferencesManager,
    @ApplicationContext private val context: Context
) : ViewModel() {

    var isLoading by mutableStateOf(true)

    var name by mutableStateOf("")
    var email by mutableStateOf("")

    var isLanguage by mutableStateOf(false)
    var isPlayerSetting by mutableStateOf(false)
    var isSupport by mutableStateOf(false)

    /**
     * Created once with the ViewModel, so the scroll position, which starts at index 0 and offset
     * 0, outlives recomposition and configuration changes.
     */
    val listState = LazyListState(0, 0)

    /**
     * Only the logout handlers change this through the private setter, and each copy keeps the
     * fields it does not name.
     */
    var accountUiState by mutableStateOf(AccountUiState())
        private set

    /**
     * Ignores the response, then signs out of Purchases before marking success and clearing any
     * earlier error.
     */
    private fun logoutSuccess(response: Any) {
        Purchases.sharedInstance.logOut()
        accountUiState = accountUiState.copy(loading = false, success = true, errorMessage = null)
    }

    /**
     * Makes the same update as logoutError: stop loading, mark failure and keep the message.
     */
    private fun logoutFailure(errorMessage: String) {
        accountUiState = accountUiState.copy(loading = false, success = false, errorMessage = errorMessage.toString())
    }

    private fun logoutError(errorMessage: String) {
        accountUiState = accountUiState.copy(loading = false, success = false, errorMessage = errorMessage.toString())
    }

    fun logoutApi() {
        // Loading is set before the coroutine starts, so the UI shows it at once rather than after
        // the call begins.
        accountUiState = accountUiState.copy(loading = true)
        viewModelScope.launch {
            handleApiCall(context = context,
                method = "POST", endpoint = "v2/logout", apiBody = mapOf("" to ""),
                onSuccess = ::logoutSuccess,
                onException = ::logoutFailure,
                onError = ::logoutError,
                checkToken = true)
        }
    }

    fun postAddAvatarUserApi(context: Context, file: File) {
        // The session and id are read before launching, so the upload uses the session as it is at
        // call time. With a null session, the id and both header parts become the text null inside
        // the URL and header strings.
        val session = loginSessionImpl.loginSession
        val userId = session?.user?.id
        GlobalScope.launch(Dispatchers.IO) {
            println("path: ${file.path}")
            viewModelScope.launch(Dispatchers.IO) {
                val client = OkHttpClient()

                "text/plain".toMediaTypeOrNull()

                val filePath = file.path

                val requestBody = MultipartBody.Builder().apply {
                    setType(MultipartBody.FORM)

                    val fileBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    // The form field is named image, and the file's path is sent as the filename;
                    // the body streams from the file with a generic binary type.
                    addFormDataPart("image", filePath, fileBody)

                }.build()

                val url = "https://api.app.example/v1/user/${userId}/upload-image"

                val request = Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Authorization", "${session?.tokenType} ${session?.accessToken}")
                    .build()

                println("request: ${request.body.toString()}")

                try {
                    // execute blocks until the reply arrives, so it needs the IO dispatcher; use
                    // closes the response after printing it, and only IOException is caught.
                    val response = client.newCall(request).execute()
                    response.use { println("response: ${response.body.toString()}") }
                } catch (e: IOException) {
                    println("error: ${e.message}")
                }
            }
        }
    }
}
