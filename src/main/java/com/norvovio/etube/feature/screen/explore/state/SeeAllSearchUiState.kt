/*
 * Holds the search's loading, success, empty and error flags and the PlaylistModel results; every
 * default starts idle, with no results.
 */
package com.norvovio.etube.feature.screen.explore.state

import com.norvovio.etube.core.model.PlaylistModel

data class SeeAllSearchUiState(
    val loadingSearch: Boolean? = false,
    var successSearch: Boolean? = false,
    var emptySearch: Boolean? = false,
    var errorMessageSearch: String? = null,
    var listSearchArtists: List<PlaylistModel> = emptyList()
)
