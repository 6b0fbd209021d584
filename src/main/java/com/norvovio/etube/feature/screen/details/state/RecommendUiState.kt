/*
 * Recommended videos with loading, success, empty and error fields; loading is val, so changing it
 * needs copy().
 */
package com.norvovio.etube.feature.screen.details.state

import com.norvovio.etube.core.model.VideoModel

data class RecommendUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listVideoRecommend: List<VideoModel> = emptyList()
)
