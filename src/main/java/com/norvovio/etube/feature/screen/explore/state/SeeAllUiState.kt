/*
 * Holds the explore see-all screen's loading, success, empty and error flags plus its playlist
 * list.
 */
package com.norvovio.etube.feature.screen.explore.state

import com.norvovio.etube.core.model.PlaylistModel

data class SeeAllUiState (
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listArtists: List<PlaylistModel> = emptyList(),
)
