/*
 * Fetches one page of the user's library (playlists, albums and artists) from the "v2/my-playlist"
 * endpoint, filtered by a keyword, and writes the outcome into the view model's libraryUiState.
 * Invoking the action passes handleApiCall one success lambda and two error lambdas positionally,
 * so their order must match that function's parameters. The success lambda parses the JSON into
 * three PlaylistModel lists, and the error lambdas record the message. Each handler replaces
 * libraryUiState with a copy, and isSearch picks whether the search fields or the main library
 * fields change.
 */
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
 * Holds the inputs of a single request; page is sent as text (3 becomes "3") beside a fixed
 * per_page of "20".
 */
internal data class GetAllPlaylistApiAction(
    val viewModel: MyLibraryViewModel,
    val keyword: String,
    val page: Int,
    val isSearch: Boolean
) {
    /**
     * As a suspend operator, callers run it as action() inside a coroutine; checkToken = true is
     * passed on every call.
     */
    suspend operator fun invoke() {
        val context = viewModel.context
        handleApiCall(
            context = context,
            method = "GET",
            endpoint = "v2/my-playlist",
            { response -> applySearchResults(response) },
            { error -> applyErrorMessage(error) },
            { error -> applyErrorMessageOnFailure(error) },
            queryParams = mapOf(
                "keyword" to keyword,
                "page" to page.toString(),
                "per_page" to "20"
            ),
            checkToken = true
        )
    }

    companion object {
        /**
         * Written as an extension on the action so it can read the action's viewModel and
         * isSearch; search errors go to errorMessageSearch and library errors to errorMessage.
         */
        fun GetAllPlaylistApiAction.applyErrorMessage(message: String){
            val libraryUiState = viewModel.libraryUiState
            // Both error paths clear loading so the spinner never stays on after a failed call.
            viewModel.libraryUiState= if (isSearch) libraryUiState.copy(loading = false, errorMessageSearch = message) else libraryUiState.copy(loading = false, errorMessage = message)
        }

        /**
         * A missing "data" object or a missing array leaves that list empty, but a key holding
         * something other than an array makes kotlinx's jsonArray throw.
         */
        fun GetAllPlaylistApiAction.applySearchResults(response: JsonObject) {
            val playlists = mutableListOf<PlaylistModel>()
            val albums = mutableListOf<PlaylistModel>()
            val artists = mutableListOf<PlaylistModel>()
            
            val dataObj = response["data"]?.jsonObject
            
            dataObj?.get("playlists")?.let { playlistsArray ->
                playlistsArray.jsonArray.forEach { item ->
                    val obj = item as? JsonObject ?: return@forEach
                    // Playlists fill missing text fields with "" and a missing or non-numeric
                    // user_id with 0L, and unlike albums and artists their created/updated times
                    // default to "" rather than null.
                    playlists.add(
                        PlaylistModel(
                            id = obj["id"]?.jsonPrimitive?.contentOrNull ?: "",
                            title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                            description = obj["description"]?.jsonPrimitive?.contentOrNull ?: "",
                            shortDescription = obj["short_description"]?.jsonPrimitive?.contentOrNull ?: "",
                            count = obj["count"]?.jsonPrimitive?.contentOrNull ?: "",
                            userID = obj["user_id"]?.jsonPrimitive?.longOrNull ?: 0L,
                            thumbnail = obj["image"]?.jsonPrimitive?.contentOrNull ?: "",
                            createdAt = obj["created_at"]?.jsonPrimitive?.contentOrNull ?: "",
                            updatedAt = obj["updated_at"]?.jsonPrimitive?.contentOrNull ?: ""
                        )
                    )
                }
            }
            
            dataObj?.get("albums")?.let { albumsArray ->
                albumsArray.jsonArray.forEach { item ->
                    val obj = item as? JsonObject ?: return@forEach
                    // Albums read type and all_countries as Long then toInt, so "type": 2 gives 2
                    // and an absent or non-numeric value gives 0; youtube_id and the timestamps
                    // stay null when absent.
                    albums.add(
                        PlaylistModel(
                            id = obj["id"]?.jsonPrimitive?.contentOrNull ?: "",
                            title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                            youtubeID = obj["youtube_id"]?.jsonPrimitive?.contentOrNull,
                            description = obj["description"]?.jsonPrimitive?.contentOrNull ?: "",
                            shortDescription = obj["short_description"]?.jsonPrimitive?.contentOrNull ?: "",
                            type = obj["type"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            areaCodes = obj["area_codes"]?.jsonPrimitive?.contentOrNull ?: "",
                            allCountries = obj["all_countries"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            thumbnail = obj["image"]?.jsonPrimitive?.contentOrNull ?: "",
                            createdAt = obj["created_at"]?.jsonPrimitive?.contentOrNull,
                            updatedAt = obj["updated_at"]?.jsonPrimitive?.contentOrNull
                        )
                    )
                }
            }
            
            dataObj?.get("artists")?.let { artistsArray ->
                artistsArray.jsonArray.forEach { item ->
                    val obj = item as? JsonObject ?: return@forEach
                    // Artists use exactly the album mapping, so a change to one mapping usually
                    // has to be made in both.
                    artists.add(
                        PlaylistModel(
                            id = obj["id"]?.jsonPrimitive?.contentOrNull ?: "",
                            title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                            youtubeID = obj["youtube_id"]?.jsonPrimitive?.contentOrNull,
                            description = obj["description"]?.jsonPrimitive?.contentOrNull ?: "",
                            shortDescription = obj["short_description"]?.jsonPrimitive?.contentOrNull ?: "",
                            type = obj["type"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            areaCodes = obj["area_codes"]?.jsonPrimitive?.contentOrNull ?: "",
                            allCountries = obj["all_countries"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
                            thumbnail = obj["image"]?.jsonPrimitive?.contentOrNull ?: "",
                            createdAt = obj["created_at"]?.jsonPrimitive?.contentOrNull,
                            updatedAt = obj["updated_at"]?.jsonPrimitive?.contentOrNull
                        )
                    )
                }
            }
            
            // These lines print the parsed lists to standard output on every successful response.
            println("playlists: $playlists")
            println("albums: $albums")
            println("artists: $artists")
            
            // Only set not found if all lists are empty
            val allEmpty = playlists.isEmpty() && albums.isEmpty() && artists.isEmpty()
            
            // With one album and no playlists or artists, allEmpty is false and the success branch
            // runs with two empty lists; the empty branch sets only a flag and keeps whatever
            // lists the state already held.
            viewModel.libraryUiState = if (allEmpty) {
                if (isSearch) viewModel.libraryUiState.copy(loading = false, emptySearch = true)
                 else viewModel.libraryUiState.copy(loading = false, empty = true)
            } else {
                // In search mode playlists, albums and artists go to the search fields.
                if (isSearch) viewModel.libraryUiState.copy(loading = false, listSearchArtists = artists, successSearch = true, listSearchPlaylists = playlists, listSearchAlbums = albums)
                else viewModel.libraryUiState.copy(loading = false, success = true, listPlaylists = playlists, listAlbums = albums, listArtists = artists)
            }
        }

        /**
         * Makes the same state change as applyErrorMessage, so either callback writes to the same
         * message field and a later call overwrites the earlier message.
         */
        fun GetAllPlaylistApiAction.applyErrorMessageOnFailure(message: String){
            val libraryUiState = viewModel.libraryUiState
            viewModel.libraryUiState =  if (isSearch) libraryUiState.copy(loading = false, errorMessageSearch = message) else libraryUiState.copy(loading = false, errorMessage = message)
        }
    }
}
