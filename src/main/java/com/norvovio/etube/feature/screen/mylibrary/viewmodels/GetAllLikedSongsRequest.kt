/*
 * Fetches one page of the user's liked videos and writes the outcome into the view model's
 * liked-songs UI state. run builds the query and passes three callbacks to handleApiCall. Both
 * failure callbacks record the message. The success callback turns each entry's nested video
 * object into a VideoModel and takes the count from the pagination block. Every outcome replaces
 * libraryLikedSongsUiState through copy, so fields a path does not name keep their earlier values.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.utils.other.convertToTimeString
import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Each instance carries the page number to request and the view model whose state it overwrites.
 */
internal class GetAllLikedSongsRequest(
    private val viewModel: MyLibraryViewModel,
    private val page: Int
) {
    /**
     * Results reach the UI only through the callbacks, each of which replaces the whole state
     * object.
     */
    suspend fun run() {
        val context = viewModel.context
        // Twenty items per page with no search filter, sent as the query.
        val paramsMap = mutableMapOf(
            "search" to "",
            "page" to page.toString(),
            "per_page" to "20"
        )
        // Both failure callbacks end loading and store the message; checkToken makes this an
        // authenticated call.
        handleApiCall(
            context,
            "GET",
            "v2/videos/favorite",
            onError = { failureMessage ->
                reportFailure(viewModel, failureMessage)
            },
            onException = { errorMessage ->
                reportError(viewModel, errorMessage)
            },
            onSuccess = { responseJson ->  applyLikedSongsResponse(viewModel, responseJson)},
            queryParams = paramsMap,
            checkToken = true
        )
    }

    companion object {
        /**
         * Wired to onError; it makes the same state change as reportError, so the UI cannot tell
         * the two failure kinds apart.
         */
        private fun reportFailure(viewModel: MyLibraryViewModel, it: String) {
            viewModel.libraryLikedSongsUiState = viewModel.libraryLikedSongsUiState.copy(
                loading = false,
                errorMessage = it
            )
        }

        private fun reportError(viewModel: MyLibraryViewModel, it: String) {
            viewModel.libraryLikedSongsUiState = viewModel.libraryLikedSongsUiState.copy(
                loading = false,
                errorMessage = it
            )
        }

        /**
         * Missing data or pagination keys do not fail this path: the null-safe chains leave the
         * list empty or the total at 0.
         */
        private fun applyLikedSongsResponse(viewModel: MyLibraryViewModel, response: JsonObject) {
            val videoList: MutableList<VideoModel> = mutableListOf()
            val total: Int

            val dataElement: JsonElement? = response["data"]
            val dataArray: JsonArray? = dataElement?.jsonArray
            val pagination = response["pagination"]
            val paginationObj = pagination?.jsonObject
            val totalElement = paginationObj?.get("total")
            // The count comes from pagination, not from the list size, so a page of 20 videos may
            // report a total such as 45; a missing or non-integer total gives 0.
            total = totalElement?.jsonPrimitive?.intOrNull ?: 0

            dataArray?.forEach {
                val video = it.jsonObject["video"]
                // Entries without a video object are skipped, so the list can be shorter than the
                // data array.
                if (video is JsonObject) {
                    // Each missing field falls back to 0L or an empty string, so a partial record
                    // still yields a VideoModel.
                    val id: Long = video["id"]?.jsonPrimitive?.longOrNull ?: 0L
                    val title: String = video["title"]?.jsonPrimitive?.contentOrNull ?: ""
                    val youtubeId: String = video["youtube_id"]?.jsonPrimitive?.contentOrNull ?: ""
                    val shortDescription: String = video["short_description"]?.jsonPrimitive?.contentOrNull ?: ""
                    val description: String = video["description"]?.jsonPrimitive?.contentOrNull ?: ""

                    val duration: String = video["duration"]?.jsonPrimitive?.contentOrNull ?: ""
                    // The raw duration text, empty if absent, is formatted for the time field.
                    val durationTimeStr: String = convertToTimeString(duration)
                    // The thumbnail sits under image.url; if image is not an object, the thumbnail
                    // is empty.
                    val image: String = (video["image"] as? JsonObject)?.get("url")?.jsonPrimitive?.contentOrNull ?: ""

                    // youtube_id becomes videoId and the long description becomes content.
                    videoList.add(
                        VideoModel(
                            id,
                            title,
                            videoId = youtubeId,
                            time = durationTimeStr,
                            shortDescription = shortDescription,
                            content = description,
                            thumbnail = image
                        )
                    )
                }
            }

            // An empty result marks the state as empty instead of successful
            viewModel.libraryLikedSongsUiState =
                if (videoList.isNotEmpty()) viewModel.libraryLikedSongsUiState.copy(
                    loading = false,
                    success = true,
                    listSongs = videoList,
                    count = total
                ) else viewModel.libraryLikedSongsUiState.copy(
                    loading = false,
                    empty = true
                )
        }
    }
}
