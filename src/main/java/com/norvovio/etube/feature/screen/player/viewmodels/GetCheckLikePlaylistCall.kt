/*
 * Asks the server whether the user follows a playlist and stores the answer in
 * likePlaylistUiState. Invoking sends an authenticated GET with an empty map as an extra argument.
 * Every outcome clears loading, and only a successful response that has a non-null "data" value
 * marks the playlist as liked.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonObject

class GetCheckLikePlaylistCall(
    private val viewModel: PlayerViewModel,
    private val youtubeId: String
) {
    suspend operator fun invoke() {

        handleApiCall(
            viewModel.context,
            "GET", "v2/playlists/user/" + youtubeId,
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
            // A missing or null "data" field means the playlist is not liked
            viewModel.likePlaylistUiState = viewModel.likePlaylistUiState.copy(
                loading = false,
                success = response["data"].toString() != "null"
            )
        }

        /**
         * Failures and errors both count as not liked and give the user no message.
         */
        fun onFail(viewModel: PlayerViewModel, s: String?) {
            viewModel.likePlaylistUiState = viewModel.likePlaylistUiState.copy(loading = false, success = false)
        }

        fun onError(viewModel: PlayerViewModel, message: String?) {
            viewModel.likePlaylistUiState = viewModel.likePlaylistUiState.copy(loading = false, success = false)
        }
    }
}
