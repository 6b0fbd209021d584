/*
 * Keeps the signed-in session's tokens behind one object and renews them against the server.
 * initialize must run first, because every other member reads the lateinit PreferencesManager, and
 * the token getters read the stored login session again on each access. refreshAccessToken posts
 * the stored refresh token and parses the JSON reply. Through updateTokens it writes the new token
 * pair and expiry back into that same session, while logout wipes all stored data.
 */
package com.norvovio.etube.service

import android.content.Context
import com.google.gson.Gson
import com.norvovio.etube.core.data.local.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIManager {
    private lateinit var appContext: Context
    private lateinit var preferencesManager: PreferencesManager

    /**
     * Must be called before any other member, because reading either lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    fun initialize(context: Context) {
        appContext = context.applicationContext
        preferencesManager = PreferencesManager(appContext)
    }

    // Get current access token
    val accessToken: String get() = preferencesManager.getLoginSession()?.accessToken ?: ""

    // Get current refresh token
    private val refreshToken: String get() = preferencesManager.getLoginSession()?.refreshToken ?: ""

    // Update both tokens
    private fun updateTokens(expiresIn: Long, accessToken: String, refreshToken: String) {
        // When no session is stored, nothing is saved, so a logout that completes while a refresh
        // is in flight is not undone by the reply.
        preferencesManager.getLoginSession()?.let { existingSession ->
            preferencesManager.saveLoginSession(
                existingSession.copy(accessToken = accessToken, refreshToken = refreshToken, expiresIn = expiresIn),
            )
        }
    }

    // Logout method
    fun logout() {
        preferencesManager.clearAllData()
    }

    /**
     * Returns true only when a new access token and a new refresh token were both read from the
     * reply and saved. With no stored session it returns false without making any network call.
     */
    suspend fun refreshAccessToken(): Boolean {
        if (preferencesManager.getLoginSession() == null) {
            return false
        }

        return withContext(Dispatchers.IO) {
            try {
                val headers =
                    mapOf(
                        "Content-Type" to "application/json; charset=utf-8",
                        "Accept" to "*/*",
                    )

                val body =
                    mapOf(
                        "refresh_token" to refreshToken,
                    )

                val json = Gson().toJson(body)
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                // A fresh client and Retrofit instance are built for every refresh, so nothing
                // configured on other clients applies to this request.
                val okHttpClient =
                    OkHttpClient.Builder()
                        .build()

                val retrofit =
                    Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .baseUrl(serverUrl("https://api.example/"))
                        .client(okHttpClient)
                        .build()

                val apiService = retrofit.create(ApiService::class.java)
                val tokenResponse = apiService.post("v2/auth/refresh-token", headers, requestBody)

                if (tokenResponse.isSuccessful) {
                    val responseBody = tokenResponse.body()

                    if (responseBody != null) {
                        val responseJson = responseBody.string()
                        // A reply that is malformed or is not a JSON object throws here, and the
                        // catch below turns that into false.
                        val jsonObject = Json.parseToJsonElement(responseJson).jsonObject

                        // A "data" value that is a primitive, array or null makes jsonObject
                        // throw, which also ends in the catch. Only a missing "data" key reaches
                        // the else branch.
                        val dataObj = jsonObject["data"]?.jsonObject

                        if (dataObj != null) {
                            // A missing expires_in falls back to 0; a missing access or refresh
                            // token saves nothing and counts as failure.
                            val expiresIn = dataObj["expires_in"]?.jsonPrimitive?.longOrNull ?: 0L
                            val accessToken = dataObj["access_token"]?.jsonPrimitive?.contentOrNull ?: return@withContext false
                            val refreshToken = dataObj["refresh_token"]?.jsonPrimitive?.contentOrNull ?: return@withContext false

                            updateTokens(
                                expiresIn = expiresIn,
                                accessToken = accessToken,
                                refreshToken = refreshToken,
                            )

                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
