/*
 * Holds the loading, success, empty and error flags and the HomeModel list; every default starts
 * idle and empty.
 */
package com.norvovio.etube.feature.screen.explore.state

import com.norvovio.etube.core.model.HomeModel

data class ExplorePopularUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listAlbums: List<HomeModel> = emptyList()
)
