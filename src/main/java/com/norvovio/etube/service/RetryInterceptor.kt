/*
 * Retries failing OkHttp requests. A 401 triggers one token refresh through APIManager and a
 * resend with the new Bearer token, while a 500 is resent after a one-second pause, up to
 * maxRetryCount times. The final response is returned whether or not it succeeded.
 */
package com.norvovio.etube.service

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    private val maxRetryCount: Int = 3,
    private val apiManager: APIManager
) : Interceptor {

    private val isRefreshing = AtomicBoolean(false)
    /**
     * Keyed by the full URL string, so concurrent requests to the same URL share a count; the
     * entry is removed when intercept finishes.
     */
    private val retryCountMap = mutableMapOf<String, Int>()
    private val requestsToRetry = mutableListOf<(Boolean) -> Unit>()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestId = request.url.toString()

        var response = chain.proceed(request)
        var tryCount = retryCountMap[requestId] ?: 0

        // With maxRetryCount 3 and a server that keeps answering 500, tryCount goes 1, 2, 3, four
        // requests are sent, and the last 500 is returned.
        while (!response.isSuccessful && tryCount < maxRetryCount) {
            when (response.code) {
                401 -> {
                    // A refresh is tried only while tryCount is 0; a failed refresh, a second 401,
                    // or a 401 after a 500 retry logs out and returns the 401.
                    if (tryCount == 0 && refreshToken()) {
                        request = request.newBuilder()
                            .header("Authorization", "Bearer ${apiManager.accessToken}")
                            .build()
                        // OkHttp needs the previous response closed before proceeding again on the
                        // same chain.
                        response.close()
                        response = chain.proceed(request)
                        // Refresh the token only once per request
                        tryCount++
                    } else {
                        apiManager.logout()
                        break
                    }
                }
                500 -> {
                    tryCount++
                    retryCountMap[requestId] = tryCount

                    // Wait before retrying
                    runBlocking {
                        // This blocks the calling network thread for the whole second.
                        delay(1000L)
                    }

                    response.close()
                    response = chain.proceed(request)
                }
                else -> break
            }
        }

        retryCountMap.remove(requestId)
        return response
    }

    private fun refreshToken(): Boolean {
        return runBlocking {
            // If another refresh is underway, this waits 500 ms and counts a non-empty access
            // token as success.
            if (isRefreshing.get()) {
                // Nếu đang refresh, đợi và thử lại
                delay(500L)
                return@runBlocking apiManager.accessToken.isNotEmpty()
            }

            isRefreshing.set(true)
            try {
                val success = apiManager.refreshAccessToken()

                // Thông báo cho các request đang đợi
                synchronized(requestsToRetry) {
                    requestsToRetry.forEach { callback ->
                        callback(success)
                    }
                    requestsToRetry.clear()
                }
                success
            } finally {
                // Cleared in finally so that a refresh that throws does not leave the flag set.
                isRefreshing.set(false)
            }
        }
    }
}
