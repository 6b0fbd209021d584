/*
 * Holds loading, success, empty and error status plus a VideoModel list, defaulting to idle and
 * empty.
 */
package com.norvovio.etube.feature.screen.explore.state

import com.norvovio.etube.core.model.VideoModel

data class ExploreChartUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listVideos: List<VideoModel> = emptyList(),
)
