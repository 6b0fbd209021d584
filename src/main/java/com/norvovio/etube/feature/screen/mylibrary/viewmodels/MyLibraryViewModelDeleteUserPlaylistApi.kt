package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import android.widget.Toast
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.service.handleApiCall

/**
 * User playlists are deleted by id. The local list is changed only in onSuccess, next to the
 * success toast; the error callback leaves listPlaylists untouched.
 */
internal suspend fun MyLibraryViewModel.deleteUserPlaylistApiTask(item: PlaylistModel) {
    val url= "v2/playlist-users/${item.id}"
    handleApiCall(
        context = context,
        method = "DELETE",
        endpoint = url,
        checkToken = true,
        onSuccess = {
            Toast.makeText(context, "Delete playlist success", Toast.LENGTH_SHORT).show()
            val temp=libraryUiState.listPlaylists.toMutableList()
            temp.removeIf{ it==item }
            libraryUiState = libraryUiState.copy(listPlaylists = temp)
        },
        onError = {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        },
        onException = {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    )
}
