/*
 * Video list state with loading, success and empty flags, error text and videos.
 */
package com.norvovio.etube.feature.screen.details.state

import com.norvovio.etube.core.model.VideoModel

data class DetailUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listVideos: List<VideoModel> = emptyList()
)
