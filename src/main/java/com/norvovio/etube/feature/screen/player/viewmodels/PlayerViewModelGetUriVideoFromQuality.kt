/*
 * Asks the server for a playable manifest URL for one video at one quality and hands the answer
 * back through the caller's suspended continuation. The request is a POST whose path is built from
 * the video id and quality; for example, videoId abc and quality 720 give
 * v2/manifests/abc-720.m3u8. Each handler resumes with a String, so an empty string is the
 * caller's only sign that no URL was obtained.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.norvovio.etube.service.handleApiCall

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

fun PlayerViewModel.getUriVideoFromQuality(
    videoId: String,
    quality: String,
    value: String,
    result: CancellableContinuation<String>
) {
    viewModelScope.launch {
        val params = mapOf(
            "data" to value
        )
        handleApiCall(
            context,
            "POST",
            "v2/manifests/$videoId-$quality.m3u8",
            onSuccess = {
                handleManifestResponse(result, it)
            },
            onError = {
                showManifestError(this@getUriVideoFromQuality, result, it)
            },
            onException = {
                showManifestFailure(this@getUriVideoFromQuality, result, it)
            },
            params,
            checkToken = true
        )
    }
}

private fun handleManifestResponse(
    result: CancellableContinuation<String>,
    response: JsonObject
) {
    // A success response without a url string also resumes with an empty string.
    result.resume(response["url"]?.jsonPrimitive?.contentOrNull ?: "")
}

private fun showManifestError(model: PlayerViewModel, result: CancellableContinuation<String>, message: String) {
    // The message is shown to the user before the caller is resumed with an empty string.
    Toast.makeText(model.context, message, Toast.LENGTH_SHORT).show()
    result.resume("")
}

private fun showManifestFailure(model: PlayerViewModel, result: CancellableContinuation<String>, message: String) {
    Toast.makeText(model.context, message, Toast.LENGTH_SHORT).show()
    result.resume("")
}
