/*
 * Holds a see-all screen's loading, success, empty and error state plus the PlaylistModel list
 * shown; flags default to false.
 */
package com.norvovio.etube.feature.screen.search.state

import com.norvovio.etube.core.model.PlaylistModel

data class SeeAllUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listArtists: List<PlaylistModel> = emptyList(),
)
