/*
 * Removes one video from the shared view model's current playlist with a token-checked DELETE.
 * After success, it mirrors the removal in the detail screen's video list.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import android.widget.Toast
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.service.handleApiCall

internal suspend fun MyLibraryViewModel.deleteVideoPlaylistApiTask(sharedViewModel: SharedViewModel, item: PlaylistModel) {
    // The path joins the shared playlist's id with the removed video's youtubeID.
    val url= "v2/playlist-users/videos/${sharedViewModel.playlistModel?.id}/${item.youtubeID}"
    handleApiCall(
        context = context,
        method = "DELETE",
        endpoint = url,
        checkToken = true,
        onSuccess = {
            Toast.makeText(context, "Remove success", Toast.LENGTH_SHORT).show()
            val temp = sharedViewModel.detailViewModel?.detailUiState?.listVideos?.toMutableList()
            temp?.removeIf{ it.videoId==item.youtubeID }
            if (temp != null) {
                // Entries match by videoId, not object equality. Any null link in this chain skips
                // the write, so no local list changes.
                sharedViewModel.detailViewModel?.detailUiState?.listVideos=temp
            }
        },
        onError = {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        },
        onException = {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    )
}
