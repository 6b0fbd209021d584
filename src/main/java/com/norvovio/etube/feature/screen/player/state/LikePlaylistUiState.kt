/*
 * Mutable state for a like-playlist request: loading starts null, success false.
 */
package com.norvovio.etube.feature.screen.player.state

data class LikePlaylistUiState(
     var loading: Boolean? = null,
     var success: Boolean? = false,
)
