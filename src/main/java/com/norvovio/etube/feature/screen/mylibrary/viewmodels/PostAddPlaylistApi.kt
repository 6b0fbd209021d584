/*
 * Creates a playlist on the server and reflects the outcome in the view model's button and library
 * state. The title travels as the request body, and `handleApiCall` routes the reply to exactly
 * one of three private handlers. The success handler builds a `PlaylistModel` from the reply's
 * "data" object. The two failure handlers only store the message.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Sends the POST request that creates a playlist with the given title and
 * updates [MyLibraryViewModel.buttonUiState] plus
 * [MyLibraryViewModel.libraryUiState] with the result.
 */
internal suspend fun MyLibraryViewModel.postAddPlaylistApiTask(title: String) {
    val url = "v2/my-playlist"
    val method = "POST"

    handleApiCall(
        context = context,
        endpoint = url,
        method = method,
        onSuccess = { onPlaylistCreated(it) },
        onError = { showCreateError(it) },
        onException = { showCreateFailure(it) },
        apiBody = mapOf("title" to title),
        checkToken = true
    )
}

private fun MyLibraryViewModel.onPlaylistCreated(response: JsonObject) {
    // If "data" is absent, every field below is null and `id` falls back to an empty string.
    val json = response["data"]?.jsonObject
    val id = json?.get("id")?.jsonPrimitive?.contentOrNull ?: ""
    val title = json?.get("title")?.jsonPrimitive?.contentOrNull
    val shortDescription = json?.get("short_description")?.jsonPrimitive?.contentOrNull
    val description = json?.get("description")?.jsonPrimitive?.contentOrNull
    val count = json?.get("count")?.jsonPrimitive?.contentOrNull
    // A text user_id such as "42" becomes 42L, while a missing or non-numeric value becomes null.
    val userId = json?.get("user_id")?.jsonPrimitive?.contentOrNull?.toLongOrNull()
    val createdAt = json?.get("created_at")?.jsonPrimitive?.contentOrNull
    val updatedAt = json?.get("updated_at")?.jsonPrimitive?.contentOrNull

    val playlist = PlaylistModel(
        id = id,
        title = title,
        userID = userId,
        count = count,
        shortDescription = shortDescription,
        description = description,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

    println("playlist: $playlist")
    // Error, failure and success all clear loading. Only this path sets success and
    // playlist.
    buttonUiState = buttonUiState.copy(
        loading = false,
        success = true,
        playlist = playlist
    )

    // add playlist; an empty list is reloaded instead
    val playlists = libraryUiState.listPlaylists.toMutableList()
    if (playlists.isEmpty()) {
        isLoadingLibrary = true
    } else{
        // The new playlist goes to the end of a fresh copy, so `libraryUiState` receives a
        // different list instance.
        playlists.add(playlist)
        libraryUiState = libraryUiState.copy(
            listPlaylists = playlists
        )
    }
}

/**
 * Leaves `success` and `playlist` as they were from earlier state, so a caller must not read them
 * as describing this attempt.
 */
private fun MyLibraryViewModel.showCreateError(message: String) {
    buttonUiState = buttonUiState.copy(
        loading = false,
        errorMessage = message
    )
}

/**
 * Does the same as `showCreateError`, so error replies and exceptions look alike to the UI.
 */
private fun MyLibraryViewModel.showCreateFailure(message: String) {
    buttonUiState = buttonUiState.copy(
        loading = false,
        errorMessage = message
    )
}
