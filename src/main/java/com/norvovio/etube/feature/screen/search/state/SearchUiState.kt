/*
 * Combined search screen state that holds status flags, an optional error message and separate
 * result lists per category, all starting empty.
 */
package com.norvovio.etube.feature.screen.search.state

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel

/**
 * Only loading is a val; every other property is a var and can be reassigned in place.
 */
data class SearchUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listAlls: List<VideoModel> = emptyList(),
    var listVideos: List<VideoModel> = emptyList(),
    var listAlbums: List<PlaylistModel> = emptyList(),
    var listArtists: List<PlaylistModel> = emptyList(),
    var listLives: List<VideoModel> = emptyList(),
    var listVideoNext: List<VideoModel> = emptyList()
)
