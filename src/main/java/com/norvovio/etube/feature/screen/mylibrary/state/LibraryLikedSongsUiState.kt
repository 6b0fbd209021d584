/*
 * Holds one snapshot of liked-songs screen state: nullable status flags, error text, the song list
 * and a separately stored count.
 */
package com.norvovio.etube.feature.screen.mylibrary.state

import com.norvovio.etube.core.model.VideoModel

data class LibraryLikedSongsUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listSongs: List<VideoModel> = emptyList(),
    var count: Int = 0
)
