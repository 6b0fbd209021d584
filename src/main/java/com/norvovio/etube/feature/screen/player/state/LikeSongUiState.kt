/*
 * Mutable state for liking a song: loading starts null, the other flags false, and errorMessage
 * and video null.
 */
package com.norvovio.etube.feature.screen.player.state

import com.norvovio.etube.core.model.VideoModel

data class LikeSongUiState(
    var loading: Boolean? = null,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var checkLike: Boolean? = false,
    var deleteSuccess: Boolean? = false,
    var video: VideoModel? = null
)
