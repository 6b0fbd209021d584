/*
 * Unfollows a playlist on the server with a token-checked DELETE keyed by its youtubeID. Only on
 * success does it drop the playlist from the local library state. Errors and exceptions only show
 * a toast and leave the lists unchanged.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import android.widget.Toast
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.service.handleApiCall

internal suspend fun MyLibraryViewModel.deleteFollowedApiTask(item: PlaylistModel, type: Int) {
    val url= "v2/playlists/follow/${item.youtubeID}"
    handleApiCall(
        context = context,
        method = "DELETE",
        endpoint = url,
        checkToken = true,
        onSuccess = {
            Toast.makeText(context, "Unfollow success", Toast.LENGTH_SHORT).show()
            when(type){
                // Type 0 selects the album list; every other value falls through to the artist
                // list.
                0->{
                    val temp=libraryUiState.listAlbums.toMutableList()
                    // removeIf matches by equality, so every equal entry goes, and a missing item
                    // leaves the copy unchanged.
                    temp.removeIf{ it==item }
                    libraryUiState = libraryUiState.copy(listAlbums = temp)
                }
                else->{
                    val temp=libraryUiState.listArtists.toMutableList()
                    temp.removeIf{ it==item }
                    libraryUiState = libraryUiState.copy(listArtists = temp)
                }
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
