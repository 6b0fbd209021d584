/*
 * Posts one video's id, title, description, thumbnail and a caller-chosen type to the fixed
 * v2/videos/favorite endpoint, then reports the outcome through likeSongUiSate and a toast. It
 * runs in viewModelScope with token checking on. Its handlers follow the same rules as the
 * playlist version, with error and failure behaving identically.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.norvovio.etube.service.handleApiCall

import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

fun PlayerViewModel.postLikeSongApiTask(
    videoId: String,
    type: String,
    title: String,
    content: String,
    thumbnail: String
) {
    viewModelScope.launch {
        // The content argument is sent under the description key and thumbnail under the image
        // key.
        val params = mapOf(
            "youtube_id" to videoId,
            "type" to type,
            "title" to title,
            "description" to content,
            "image" to thumbnail
        )

        handleApiCall(
            context,
            "POST",
            "v2/videos/favorite",
            onSuccess = {
                handleLikeSongResponse(this@postLikeSongApiTask, it)
            },
            onError = {
                handleLikeSongError(this@postLikeSongApiTask, it)
            },
            onException = {
                handleLikeSongFailure(this@postLikeSongApiTask, it)
            },
            params,
            checkToken = true
        )
    }
}

private fun handleLikeSongResponse(model: PlayerViewModel, response: JsonObject) {
    val dataArray = response["data"]?.jsonObject
    // Only a non-empty data object counts as success; any other success response leaves the state
    // and its loading flag unchanged.
    if (!dataArray.isNullOrEmpty()) {
        model.likeSongUiSate = model.likeSongUiSate.copy(loading = false, success = true)
        Toast.makeText(model.context, "Favorite song success", Toast.LENGTH_SHORT).show()
    }

}

private fun handleLikeSongError(model: PlayerViewModel, message: String) {
    // Both error paths reset success to false and show the server's message.
    model.likeSongUiSate = model.likeSongUiSate.copy(loading = false, success = false)
    Toast.makeText(model.context, message, Toast.LENGTH_SHORT).show()
}

private fun handleLikeSongFailure(model: PlayerViewModel, message: String) {
    model.likeSongUiSate = model.likeSongUiSate.copy(loading = false, success = false)
    Toast.makeText(model.context, message, Toast.LENGTH_SHORT).show()
}
