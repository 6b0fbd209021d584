/*
 * Holds the library screen's state in two groups, each with success, empty and error fields and
 * lists of playlists, albums and artists: one for the library and one for search; only the library
 * has a loading flag.
 */
package com.norvovio.etube.feature.screen.mylibrary.state

import com.norvovio.etube.core.model.PlaylistModel

/**
 * A default instance is not loading, has no error and holds empty lists; the search results sit in
 * their own fields, so they can be held alongside the library lists.
 */
data class LibraryUiState(
    val loading : Boolean? = false,
    var success : Boolean? = false,
    var empty : Boolean? = false,
    var errorMessage : String? = null,
    var listPlaylists : List<PlaylistModel> = listOf(),
    var listAlbums : List<PlaylistModel> = listOf(),
    var listArtists : List<PlaylistModel> = listOf(),

    var successSearch: Boolean? = false,
    var emptySearch: Boolean? = false,
    var errorMessageSearch : String? = null,
    var listSearchPlaylists : List<PlaylistModel> = listOf(),
    var listSearchAlbums : List<PlaylistModel> = listOf(),
    var listSearchArtists : List<PlaylistModel> = listOf()
)
