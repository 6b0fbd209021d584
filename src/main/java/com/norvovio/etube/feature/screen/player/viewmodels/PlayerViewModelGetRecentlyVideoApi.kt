/*
 * Fetches the first page of up to 20 recently watched videos and routes them into one of three UI
 * states chosen by an integer type: 0 for the explore state, 1 for the library recent-play state,
 * and any other value for the detail state. The public entry starts a coroutine in viewModelScope
 * and passes three callbacks to handleApiCall. Each callback carries the same type through, so the
 * result lands in the state the request was made for. Success builds VideoModel items from the
 * JSON, while error and failure only end loading and record the message.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.service.handleApiCall

import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

import java.util.ArrayList

/**
 * The type must match the state the calling screen observes; for example, type 2 writes to
 * detailUiState and listVideoSearch, not to either recent list.
 */
fun PlayerViewModel.getRecentlyVideoApiTask(type: Int) {
    viewModelScope.launch {
        // Only the first page is requested, and no paging position is kept here.
        val params = mapOf("page" to "1", "per_page" to "20")
        handleApiCall(
            context,
            "GET",
            "v2/videos/watch",
            onSuccess = {
                handleRecentVideosResponse(type, this@getRecentlyVideoApiTask, it)
            },
            onError = {
                handleRecentVideosError(type, this@getRecentlyVideoApiTask, it)
            },
            onException = {
                handleRecentVideosFailure(type, this@getRecentlyVideoApiTask, it)
            },
            queryParams = params,
            checkToken = true
        )
    }
}

private fun handleRecentVideosResponse(type: Int, model: PlayerViewModel, response: JsonObject) {
    val listRecentVideo = ArrayList<VideoModel>()
    // A missing data key leaves listVideo null, so the loop is skipped and an empty list is
    // published.
    val listVideo = response["data"]?.jsonArray

    listVideo?.forEach {
        val videoItem = it.jsonObject["video"]
        // Entries whose video field is absent or not an object are dropped, so three entries with
        // one null video yield two items.
        if (videoItem is JsonObject) {

            // Missing text fields become empty strings and a missing or non-numeric id becomes
            // null. The thumbnail comes from the nested image.url and is empty when image is not
            // an object.
            listRecentVideo.add(
                VideoModel(
                    id = videoItem["id"]?.jsonPrimitive?.longOrNull,
                    title = videoItem["title"]?.jsonPrimitive?.contentOrNull ?: "",
                    videoId = videoItem["youtube_id"]?.jsonPrimitive?.contentOrNull ?: "",
                    time = videoItem["duration"]?.jsonPrimitive?.contentOrNull ?: "",
                    content = videoItem["description"]?.jsonPrimitive?.contentOrNull ?: "",
                    thumbnail = (videoItem["image"] as? JsonObject)?.get("url")?.jsonPrimitive?.contentOrNull ?: ""
                )
            )
        }
    }
    // For types 0 and 1, success is set and the earlier list is replaced even when the new list is
    // empty.
    when (type) {
        0 -> {
            model.exploreRecentUiState =
                model.exploreRecentUiState.copy(loading = false, success = true, listVideos = listRecentVideo)
        }

        1 -> {
            Log.d("getRecentlyVideoApi", "getRecentlyVideoApi: ${listRecentVideo.size}")
            model.libraryRecentPlayUiState =
                model.libraryRecentPlayUiState.copy(loading = false, success = true, listRecentPlays = listRecentVideo)
        }

        else -> {
            // An empty result sets empty instead of success, and listVideoSearch keeps its
            // previous contents.
            if(listRecentVideo.isNotEmpty()){
                model.detailUiState = model.detailUiState.copy(loading = false, success = true, listVideos = listRecentVideo)
                model.listVideoSearch = listRecentVideo
            }else{
                model.detailUiState = model.detailUiState.copy(loading = false, empty = true)
            }
        }
    }

}

/**
 * Error and failure are handled alike: loading ends and the message is stored, leaving earlier
 * data and success untouched.
 */
private fun handleRecentVideosError(type: Int, model: PlayerViewModel, message: String) {
    when (type) {
        0 -> {
            model.exploreRecentUiState =
                model.exploreRecentUiState.copy(loading = false, errorMessage = message)
        }

        1 -> {
            model.libraryRecentPlayUiState =
                model.libraryRecentPlayUiState.copy(loading = false, errorMessage = message)
        }

        else -> {
            model.detailUiState =
                model.detailUiState.copy(loading = false, errorMessage = message)
        }
    }

}

private fun handleRecentVideosFailure(type: Int, model: PlayerViewModel, message: String) {
    when (type) {
        0 -> {
            model.exploreRecentUiState =
                model.exploreRecentUiState.copy(loading = false, errorMessage = message)
        }

        1 -> {
            model.libraryRecentPlayUiState =
                model.libraryRecentPlayUiState.copy(loading = false, errorMessage = message)
        }

        else -> {
            model.detailUiState =
                model.detailUiState.copy(loading = false, errorMessage = message)
        }
    }

}
