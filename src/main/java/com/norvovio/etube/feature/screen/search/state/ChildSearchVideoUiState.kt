/*
 * State for a video search: loading is read-only, so changing it needs copy(), while the other
 * fields can be reassigned.
 */
package com.norvovio.etube.feature.screen.search.state

import com.norvovio.etube.core.model.VideoModel

data class ChildSearchVideoUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listVideos: List<VideoModel> = emptyList()
)
