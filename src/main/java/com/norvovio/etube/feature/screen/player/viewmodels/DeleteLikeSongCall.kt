/*
 * Removes a video from the user's favorites with an authenticated DELETE request and reflects the
 * outcome in the view model's likeSongUiSate. Invoking builds the path from videoId and routes the
 * success, failure and error callbacks of handleApiCall to the companion functions. Each of those
 * functions clears the loading flag and shows a toast.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.widget.Toast
import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonObject

class DeleteLikeSongCall(
    private val viewModel: PlayerViewModel,
    private val videoId: String
) {
    suspend operator fun invoke() {

        handleApiCall(
            viewModel.context,
            "DELETE", "v2/videos/favorite/" + videoId,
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
            checkToken = true
        )
    }

    companion object {
        /**
         * Here success is false because the video is no longer a favorite after the delete.
         */
        fun onSuccess(viewModel: PlayerViewModel, response: JsonObject) {
            Toast.makeText(viewModel.context, "Delete favorite video successfully", Toast.LENGTH_SHORT).show()
            viewModel.likeSongUiSate = viewModel.likeSongUiSate.copy(loading = false, success = false)
        }

        fun onFail(viewModel: PlayerViewModel, s: String?) {
            viewModel.likeSongUiSate = viewModel.likeSongUiSate.copy(loading = false, success = true)
            Toast.makeText(viewModel.context, s, Toast.LENGTH_SHORT).show()
        }

        /**
         * Errors keep the video marked as liked, the same as a failure.
         */
        fun onError(viewModel: PlayerViewModel, message: String?) {
            viewModel.likeSongUiSate = viewModel.likeSongUiSate.copy(loading = false, success = true)
            Toast.makeText(viewModel.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
