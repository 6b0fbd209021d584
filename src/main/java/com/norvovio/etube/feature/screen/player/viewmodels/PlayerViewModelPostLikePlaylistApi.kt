/*
 * Posts a playlist's id, title, description, image and a caller-chosen type to a caller-supplied
 * endpoint, then reports the outcome through likePlaylistUiState and a toast. The request runs in
 * viewModelScope with token checking on. Success, error and failure each go to their own handler,
 * and error and failure behave identically.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.service.handleApiCall

import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

fun PlayerViewModel.postLikePlaylistApi(
    playlistModel: PlaylistModel,
    type: String,
    url: String
) {
    viewModelScope.launch {
        // Null playlist fields are sent as empty strings rather than left out.
        val params = mapOf(
            "youtube_id" to (playlistModel.youtubeID ?: ""),
            "type" to type,
            "title" to (playlistModel.title ?: ""),
            "description" to (playlistModel.description ?: ""),
            "image" to (playlistModel.thumbnail ?: "")
        )
        handleApiCall(
            context,
            "POST",
            url,
            onSuccess = {
                handleLikePlaylistResponse(this@postLikePlaylistApi, it)
            },
            onError = {
                handleLikePlaylistError(this@postLikePlaylistApi, it)
            },
            onException = {
                handleLikePlaylistFailure(this@postLikePlaylistApi, it)
            },
            params,
            checkToken = true
        )
    }
}

private fun handleLikePlaylistResponse(model: PlayerViewModel, response: JsonObject) {
    val dataArray = response["data"]?.jsonObject
    // Success requires data to be a non-empty object. If it is missing or empty, neither the state
    // nor the toast changes, so loading keeps its previous value.
    if (!dataArray.isNullOrEmpty()) {
        model.likePlaylistUiState = model.likePlaylistUiState.copy(loading = false, success = true)
        Toast.makeText(model.context, "Favourite playlist success", Toast.LENGTH_SHORT).show()
    }
}

private fun handleLikePlaylistError(model: PlayerViewModel, message: String) {
    // Errors set success to false, clearing any earlier success, and show the server message.
    model.likePlaylistUiState = model.likePlaylistUiState.copy(loading = false, success = false)
    Toast.makeText(model.context, message, Toast.LENGTH_SHORT).show()
}

private fun handleLikePlaylistFailure(model: PlayerViewModel, message: String) {
    model.likePlaylistUiState = model.likePlaylistUiState.copy(loading = false, success = false)
    Toast.makeText(model.context, message, Toast.LENGTH_SHORT).show()
}
