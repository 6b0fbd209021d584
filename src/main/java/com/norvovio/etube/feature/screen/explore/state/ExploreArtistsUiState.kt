/*
 * Holds loading, success, empty and error status plus a PlaylistModel list, defaulting to idle and
 * empty.
 */
package com.norvovio.etube.feature.screen.explore.state

import com.norvovio.etube.core.model.PlaylistModel

data class ExploreArtistsUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listArtists: List<PlaylistModel> = emptyList(),
)
