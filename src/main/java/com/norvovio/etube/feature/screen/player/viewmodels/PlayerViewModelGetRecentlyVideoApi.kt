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
 * Fetches watched videos and updates one UI state chosen by type: 0 explore, 1 library, any other
 * value the detail screen.
 */
fun PlayerViewModel.getRecentlyVideoApi(type: Int) {
    viewModelScope.launch {
        // Only page 1 with up to 20 entries is requested; later pages are never loaded here.
        val params = mapOf("page" to "1", "per_page" to "20")
        handleApiCall(
            context,
            "GET",
            "v2/videos/watch",
            onSuccess = {
                handleRecentVideosResponse(type, this@getRecentlyVideoApi, it)
            },
            onError = {
                handleRecentVideosError(type, this@getRecentlyVideoApi, it)
            },
            onFailure = {
                handleRecentVideosFailure(type, this@getRecentlyVideoApi, it)
            },
            params = params,
            isAuth = true
        )
    }
}

private fun handleRecentVideosResponse(type: Int, model: PlayerViewModel, response: JsonObject) {
    val listRecentVideo = ArrayList<VideoModel>()
    val listVideo = response["data"]?.jsonArray

    // Entries whose "video" field is missing or not an object are skipped, so the list can be
    // shorter than the response.
    listVideo?.forEach {
        val videoItem = it.jsonObject["video"]
        if (videoItem is JsonObject) {

            // A missing id stays null, while missing text fields and a missing image URL become
            // empty strings.
            listRecentVideo.add(
                VideoModel(
                    id = videoItem["id"]?.jsonPrimitive?.longOrNull,
                    title = videoItem["title"]?.jsonPrimitive?.contentOrNull ?: "",
                    youtubeID = videoItem["youtube_id"]?.jsonPrimitive?.contentOrNull ?: "",
                    duration = videoItem["duration"]?.jsonPrimitive?.contentOrNull ?: "",
                    description = videoItem["description"]?.jsonPrimitive?.contentOrNull ?: "",
                    thumbnail = videoItem["image"]?.jsonObject?.get("url")?.jsonPrimitive?.contentOrNull ?: ""
                )
            )
        }
    }
    when (type) {
        0 -> {
            model.exploreRecentUiState =
                model.exploreRecentUiState.copy(isLoading = false, isSuccess = true, data = listRecentVideo)
        }

        1 -> {
            Log.d("getRecentlyVideoApi", "getRecentlyVideoApi: ${listRecentVideo.size}")
            model.libraryRecentPlayUiState =
                model.libraryRecentPlayUiState.copy(isLoading = false, isSuccess = true, data = listRecentVideo)
        }

        else -> {
            // An empty result sets isNoData instead of isSuccess, and listVideoSearch keeps its
            // previous contents.
            if(listRecentVideo.isNotEmpty()){
                model.detailUiState = model.detailUiState.copy(isLoading = false, isSuccess = true, data = listRecentVideo)
                model.listVideoSearch = listRecentVideo
            }else{
                model.detailUiState = model.detailUiState.copy(isLoading = false, isNoData = true)
            }
        }
    }

}

/**
 * Error and failure are handled alike: loading ends and the message is stored, leaving earlier
 * data and isSuccess untouched.
 */
private fun handleRecentVideosError(type: Int, model: PlayerViewModel, message: String) {
    when (type) {
        0 -> {
            model.exploreRecentUiState =
                model.exploreRecentUiState.copy(isLoading = false, error = message)
        }

        1 -> {
            model.libraryRecentPlayUiState =
                model.libraryRecentPlayUiState.copy(isLoading = false, error = message)
        }

        else -> {
            model.detailUiState =
                model.detailUiState.copy(isLoading = false, error = message)
        }
    }

}

private fun handleRecentVideosFailure(type: Int, model: PlayerViewModel, message: String) {
    when (type) {
        0 -> {
            model.exploreRecentUiState =
                model.exploreRecentUiState.copy(isLoading = false, error = message)
        }

        1 -> {
            model.libraryRecentPlayUiState =
                model.libraryRecentPlayUiState.copy(isLoading = false, error = message)
        }

        else -> {
            model.detailUiState =
                model.detailUiState.copy(isLoading = false, error = message)
        }
    }

}
