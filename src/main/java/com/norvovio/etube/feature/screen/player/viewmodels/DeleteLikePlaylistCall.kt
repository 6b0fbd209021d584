/*
 * Removes the user's follow of a playlist with an authenticated DELETE request and reflects the
 * outcome in the view model's likePlaylistUiState. Invoking builds the path from youtubeId and
 * passes handleApiCall three callbacks, for success, failure and error, which forward to the
 * companion functions. Each of those functions clears the loading flag, and all but one also show
 * a toast.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.widget.Toast
import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonObject

class DeleteLikePlaylistCall(
    private val viewModel: PlayerViewModel,
    private val youtubeId: String
) {
    suspend operator fun invoke() {

        handleApiCall(
            viewModel.context,
            "DELETE", "v2/playlists/follow/" + youtubeId,
            { data ->
                onSuccess(
                    viewModel,
                    data
                )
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
         * A completed delete leaves the playlist unliked, so success is set to false here.
         */
        fun onSuccess(viewModel: PlayerViewModel, response: JsonObject) {
            Toast.makeText(viewModel.context, "Delete favorite playlist successfully", Toast.LENGTH_SHORT).show()
            viewModel.likePlaylistUiState = viewModel.likePlaylistUiState.copy(loading = false, success = false)
        }

        /**
         * On failure the follow is still in place, so success goes back to true and the server
         * message is shown.
         */
        fun onFail(viewModel: PlayerViewModel, s: String?) {
            viewModel.likePlaylistUiState = viewModel.likePlaylistUiState.copy(loading = false, success = true)
            Toast.makeText(viewModel.context, s, Toast.LENGTH_SHORT).show()
        }

        fun onError(viewModel: PlayerViewModel, message: String?) {
            viewModel.likePlaylistUiState = viewModel.likePlaylistUiState.copy(loading = false, success = true)
            Toast.makeText(viewModel.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
