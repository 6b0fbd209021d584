/*
 * Holds library search state whose results are playlists, not videos; each flag defaults to false
 * and the list starts empty.
 */
package com.norvovio.etube.feature.screen.mylibrary.state

import com.norvovio.etube.core.model.PlaylistModel

data class LibrarySearchUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
     var listPlaylists: List<PlaylistModel> = emptyList()
)
