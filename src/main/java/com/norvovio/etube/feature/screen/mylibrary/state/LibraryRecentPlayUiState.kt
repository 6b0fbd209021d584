/*
 * Holds recent-play screen state; only loading is read-only, while the other flags, error text and
 * video list are reassignable.
 */
package com.norvovio.etube.feature.screen.mylibrary.state

import com.norvovio.etube.core.model.VideoModel

data class LibraryRecentPlayUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
     var listRecentPlays: List<VideoModel> = emptyList()
)
