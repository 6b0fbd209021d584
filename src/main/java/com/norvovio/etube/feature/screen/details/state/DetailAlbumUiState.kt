/*
 * Album list state: loading and success flags, an optional error message and playlist models.
 */
package com.norvovio.etube.feature.screen.details.state

import com.norvovio.etube.core.model.PlaylistModel

data class DetailAlbumUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var errorMessage: String? = null,
    var listAlbum: List<PlaylistModel> = emptyList()
)
