package com.norvovio.etube.feature.screen.mylibrary.viewmodels

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.service.handleApiCall
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * One request for a single page. isSearch decides which UI state fields every outcome writes to.
 */
internal data class GetAllPlaylistApiAction(
    val viewModel: MyLibraryViewModel,
    val keyword: String,
    val page: Int,
    val isSearch: Boolean
) {
    suspend operator fun invoke() {
        val context = viewModel.context
        // The three callbacks are passed by position, so their order must match handleApiCall's
        // success, error and failure parameters.
        handleApiCall(
            context = context,
            method = "GET",
            endPoint = "v2/my-playlist",
            { response -> applySearchResults(response) },
            { error -> applyErrorMessage(error) },
            { error -> applyErrorMessageOnFailure(error) },
            queryParams = mapOf(
                "keyword" to keyword,
                "page" to page.toString(),
                "per_page" to "20"
            ),
            requiresAuth = true
        )
    }

    companion object {
        fun GetAllPlaylistApiAction.applyErrorMessage(message: String){
            val libraryUiState = viewModel.libraryUiState
            // Both error paths clear isLoading so the spinner never stays on after a failed call.
            viewModel.libraryUiState= if (isSearch) libraryUiState.copy(isLoading = false, searchErrorMessage = message) else libraryUiState.copy(isLoading = false, errorMessage = message)
        }

        fun GetAllPlaylistApiAction.applySearchResults(response: JsonObject) {
            val playlists = mutableListOf<PlaylistModel>()
            val albums = mutableListOf<PlaylistModel>()
            val artists = mutableListOf<PlaylistModel>()
            
            // A missing "data" key leaves every list empty and leads to the not-found state. A
            // "data" value that is not an object throws instead.
            val dataObj = response["data"]?.jsonObject
            
            dataObj?.get("playlists")?.let { playlistsArray ->
                playlistsArray.jsonArray.forEach { item ->
                    val obj = item as? JsonObject ?: return@forEach
                    playlists.add(
                        PlaylistModel(
                            id = obj["id"]?.jsonPrimitive?.contentOrNull ?: "",
                            title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                            description = obj["description"]?.jsonPrimitive?.contentOrNull ?: "",
                            summary = obj["short_description"]?.jsonPrimitive?.contentOrNull ?: "",
                            artistId = obj["count"]?.jsonPrimitive?.contentOrNull ?: "",
                            uId = obj["user_id"]?.jsonPrimitive?.longOrNull ?: 0L,
                            _image = obj["image"]?.jsonPrimitive?.contentOrNull ?: "",
                            createdAt = obj["created_at"]?.jsonPrimitive?.contentOrNull ?: "",
                            updatedAt = obj["updated_at"]?.jsonPrimitive?.contentOrNull ?: ""
                        )
                    )
                }
            }
            
            dataObj?.get("albums")?.let { albumsArray ->
                albumsArray.jsonArray.forEach { item ->
                    val obj = item as? JsonObject ?: return@forEach
                    albums.add(
                        PlaylistModel(
                            id = obj["id"]?.jsonPrimitive?.contentOrNull ?: "",
                            title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                            youtubeId = obj["youtube_id"]?.jsonPrimitive?.contentOrNull,
                            description = obj["description"]?.jsonPrimitive?.contentOrNull ?: "",
                            summary = obj["short_description"]?.jsonPrimitive?.contentOrNull ?: "",
                            albumType = obj["type"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            areaCodes = obj["area_codes"]?.jsonPrimitive?.contentOrNull ?: "",
                            allCountries = obj["all_countries"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            _image = obj["image"]?.jsonPrimitive?.contentOrNull ?: "",
                            createdAt = obj["created_at"]?.jsonPrimitive?.contentOrNull,
                            updatedAt = obj["updated_at"]?.jsonPrimitive?.contentOrNull
                        )
                    )
                }
            }
            
            dataObj?.get("artists")?.let { artistsArray ->
                artistsArray.jsonArray.forEach { item ->
                    val obj = item as? JsonObject ?: return@forEach
                    // Artists are parsed with the same fields and defaults as albums.
                    artists.add(
                        PlaylistModel(
                            id = obj["id"]?.jsonPrimitive?.contentOrNull ?: "",
                            title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                            youtubeId = obj["youtube_id"]?.jsonPrimitive?.contentOrNull,
                            description = obj["description"]?.jsonPrimitive?.contentOrNull ?: "",
                            summary = obj["short_description"]?.jsonPrimitive?.contentOrNull ?: "",
                            albumType = obj["type"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            areaCodes = obj["area_codes"]?.jsonPrimitive?.contentOrNull ?: "",
                            allCountries = obj["all_countries"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            _image = obj["image"]?.jsonPrimitive?.contentOrNull ?: "",
                            createdAt = obj["created_at"]?.jsonPrimitive?.contentOrNull,
                            updatedAt = obj["updated_at"]?.jsonPrimitive?.contentOrNull
                        )
                    )
                }
            }
            
            println("playlists: $playlists")
            println("albums: $albums")
            println("artists: $artists")
            
            // Only set not found if all lists are empty
            val allEmpty = playlists.isEmpty() && albums.isEmpty() && artists.isEmpty()
            
            // When all three lists are empty, only the not-found flag is set and the previously
            // shown lists are kept. Otherwise the lists are replaced as a whole, not appended, so
            // each page overwrites the last.
            viewModel.libraryUiState = if (allEmpty) {
                if (isSearch) viewModel.libraryUiState.copy(isLoading = false, isSearchNotFound = true)
                 else viewModel.libraryUiState.copy(isLoading = false, isPlaylistNotFound = true)
            } else {
                // In search mode playlists and albums go to the search fields, but artists are
                // written to the same `artists` field the library view uses.
                if (isSearch) viewModel.libraryUiState.copy(isLoading = false, artists = artists, isSearchSuccess = true, searchPlaylists = playlists, searchAlbums = albums)
                else viewModel.libraryUiState.copy(isLoading = false, isPlaylistSuccess = true, playlists = playlists, albums = albums, artists = artists)
            }
        }

        fun GetAllPlaylistApiAction.applyErrorMessageOnFailure(message: String){
            val libraryUiState = viewModel.libraryUiState
            viewModel.libraryUiState =  if (isSearch) libraryUiState.copy(isLoading = false, searchErrorMessage = message) else libraryUiState.copy(isLoading = false, errorMessage = message)
        }
    }
}
