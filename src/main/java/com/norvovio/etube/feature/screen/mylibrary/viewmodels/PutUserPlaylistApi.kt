package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Sends the PUT request that renames a playlist and updates
 * [MyLibraryViewModel.buttonUiState] plus [MyLibraryViewModel.libraryUiState]
 * with the result.
 */
internal suspend fun MyLibraryViewModel.putUserPlaylistApiTask(item: PlaylistModel, title: String) {
    val url = "v2/playlist-users/${item.id}"
    val method = "PUT"

    handleApiCall(
        context = context,
        endpoint = url,
        method = method,
        onSuccess = { onPlaylistUpdated(title, item, it) },
        onError = { showUpdateError(it) },
        onException = { showUpdateFailure(it) },
        apiBody = mapOf("title" to title),
        checkToken = true
    )
}

private fun MyLibraryViewModel.onPlaylistUpdated(title: String, item: PlaylistModel, response: JsonObject) {
    val json = response["data"]?.jsonObject
    // The same parsing rules apply as on create: id falls back to an empty string, and user_id
    // becomes null when missing or not numeric.
    val id = json?.get("id")?.jsonPrimitive?.contentOrNull ?: ""
    val dataTitle = json?.get("title")?.jsonPrimitive?.contentOrNull
    val shortDescription = json?.get("short_description")?.jsonPrimitive?.contentOrNull
    val description = json?.get("description")?.jsonPrimitive?.contentOrNull
    val count = json?.get("count")?.jsonPrimitive?.contentOrNull
    val userId = json?.get("user_id")?.jsonPrimitive?.contentOrNull?.toLongOrNull()
    val createdAt = json?.get("created_at")?.jsonPrimitive?.contentOrNull
    val updatedAt = json?.get("updated_at")?.jsonPrimitive?.contentOrNull

    val playlist = PlaylistModel(
        id = id,
        title = dataTitle,
        userID = userId,
        count = count,
        shortDescription = shortDescription,
        description = description,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

    // The returned playlist goes to buttonUiState.
    buttonUiState = buttonUiState.copy(
        loading = false,
        success = true,
        playlist = playlist
    )

    val playlists = libraryUiState.listPlaylists.toMutableList()
    // The match uses the id of the item passed in, not the id returned in the response.
    val indexFound = playlists.indexOfFirst { it.id == item.id }
    if (indexFound != -1) {
        // The title sent in the request is written, not the one the server returned. When no
        // playlist matches, the list is kept unchanged. A new model takes the old one's place (the
        // class has no copy): a list of the same objects equals the old one, and nothing redraws.
        val old = playlists[indexFound]
        playlists[indexFound] = PlaylistModel(old.id, title, old.youtubeID, old.userID, old.count, old.shortDescription, old.description, old.time, old.type, old.areaCodes, old.allCountries, old.thumbnail, old.createdAt, old.updatedAt)
    }

    // Reassigned even when no entry matched.
    libraryUiState = libraryUiState.copy(
        listPlaylists = playlists
    )
}

private fun MyLibraryViewModel.showUpdateError(message: String) {
    buttonUiState = buttonUiState.copy(
        loading = false,
        errorMessage = message
    )
}

private fun MyLibraryViewModel.showUpdateFailure(message: String) {
    buttonUiState = buttonUiState.copy(
        loading = false,
        errorMessage = message
    )
}
