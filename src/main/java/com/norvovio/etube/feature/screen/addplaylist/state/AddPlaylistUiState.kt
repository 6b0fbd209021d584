/*
 * Holds playlist screen state: loading, success and empty flags, an optional error message and the
 * loaded playlists.
 */
package com.norvovio.etube.feature.screen.addplaylist.state

import com.norvovio.etube.core.model.PlaylistModel

data class AddPlaylistUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listPlaylists: List<PlaylistModel> = emptyList(),
)
