/*
 * Performs one HTTP call against the app's server and reports the outcome through callbacks: a
 * parsed JSON object on success, the server's message field on an error status, or the exception
 * message on any thrown failure. It builds the URL from the endpoint and encoded query parameters
 * and may add an Authorization header from the cached login session. It then creates a fresh
 * OkHttp client with RetryInterceptor and a Retrofit ApiService for this single request, after
 * initializing APIManager for the interceptor.
 */
package com.norvovio.etube.service

import android.content.Context
import com.google.gson.Gson
import com.norvovio.etube.core.data.local.PreferencesManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLEncoder

suspend fun handleApiCall(
    context: Context,
    method: String,
    endpoint: String,
    onSuccess: (JsonObject) -> Unit,
    onError: (String) -> Unit,
    onException: (String) -> Unit,
    apiBody: Map<String, Any>? = null,
    queryParams: Map<String, String>? = null,
    checkToken: Boolean? = false
) {
    // A null checkToken returns here without invoking any callback.
    checkToken ?: return
    try {
        // Xử lý query parameters
        val queryString = queryParams?.entries?.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" } ?: ""
        // Keys go in raw and values are URL-encoded, so endpoint "users" with queryParams
        // mapOf("q" to "a b") ends with "users?q=a+b".
        val fullUrl = buildString {
            append(serverUrl("https://api.app.example/"))
            append(endpoint)
            if (queryString.isNotEmpty()) {
                append("?")
                append(queryString)
            }
        }
        println("fullUrl: $fullUrl")

        // Tạo headers
        val headers = mutableMapOf(
            "Content-Type" to "application/json; charset=utf-8",
            "Accept" to "*/*"
        )

        // The header is added only when a saved session exists; without one the request still goes
        // out with no Authorization header.
        if(checkToken){
            // Lấy token để make api call
            val cachedLoginSession = PreferencesManager(context).getLoginSession()
            cachedLoginSession?.let {session ->
                headers["Authorization"] = "${session.tokenType} ${session.accessToken}"
            }
            println("token: ${cachedLoginSession?.tokenType}")
        }

        APIManager.initialize(context)
        // Client and Retrofit are rebuilt on every call, so the interceptor's retry counts and
        // refresh flag live only for this request.
        val client = OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(apiManager = APIManager))
            .build()
        val apiService = Retrofit.Builder()
            .baseUrl(serverUrl("https://api.app.example/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(client)
            .build()
            .create(ApiService::class.java)

        // A null apiBody leaves requestBody null, so a POST or PUT without a body throws at the !!
        // below and ends in onException.
        val requestBody = apiBody?.let { map ->
            val jsonString = Gson().toJson(map)
            jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Gọi API tương ứng theo method
        val response: Response<ResponseBody> = when (method) {
            "GET" -> apiService.get(fullUrl, headers)
            "POST" -> apiService.post(fullUrl, headers, requestBody!!)
            "PUT" -> apiService.put(fullUrl, headers, requestBody!!)
            "DELETE" -> apiService.delete(fullUrl, headers)
            else -> throw IllegalArgumentException("Unsupported HTTP method: $method")
        }

        if (response.isSuccessful) {
            println("isSuccessful")
            response.body()?.let {
                // jsonObject throws if the body is not a JSON object, which routes to onException;
                // a null body calls no callback.
                val data = Json.parseToJsonElement(it.string()).jsonObject
                onSuccess(data)
            }
        } else {
            println("isSuccessful111")
            response.errorBody()?.let {
                val json = Json.parseToJsonElement(it.string()).jsonObject
                // A missing or null message field passes an empty string to onError.
                val errorMessage = json["message"]?.jsonPrimitive?.contentOrNull ?: ""
                onError(errorMessage)
            }
        }
    } catch (e: Exception) {
        // Unsupported methods, network failures and parse errors all end up here.
        val errorMsg = e.message ?: ""
        println("e: $errorMsg")
        onException.invoke(errorMsg)
    }
}
