/*
 * Checks whether a video is in the user's favorites with an authenticated GET on the same path
 * that DeleteLikeSongCall uses for DELETE, and stores the answer in likeSongUiSate. Only a
 * successful response that has a non-null "data" value sets success to true. Every outcome clears
 * loading.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonObject

class GetCheckLikeSongCall (
    private val viewModel: PlayerViewModel,
    private val videoId: String
) {
    suspend operator fun invoke() {

        handleApiCall(
            viewModel.context,
            "GET", "v2/videos/favorite/" + videoId,
            { data ->
                onSuccess(viewModel, data)
            },
            {
                onFail(
                    viewModel,
                    it
                )
            },
            { onError(viewModel, it) },
            emptyMap(),
            checkToken = true
        )
    }

    companion object {
        fun onSuccess(viewModel: PlayerViewModel, response: JsonObject) {
            // A missing or null "data" field means the video is not liked
            viewModel.likeSongUiSate = viewModel.likeSongUiSate.copy(
                loading = false,
                success = response["data"].toString() != "null"
            )
        }

        /**
         * Failure and error only print to standard output and fall back to not liked, so the user
         * sees no toast.
         */
        fun onFail(viewModel: PlayerViewModel, s: String?) {
            println("onFail")
            viewModel.likeSongUiSate = viewModel.likeSongUiSate.copy(loading = false, success = false)
        }

        fun onError(viewModel: PlayerViewModel, message: String?) {
            println("onError: $message")
            viewModel.likeSongUiSate = viewModel.likeSongUiSate.copy(loading = false, success = false)
        }
    }
}
