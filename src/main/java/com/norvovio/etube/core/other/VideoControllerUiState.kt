/*
 * Holds one immutable snapshot of video playback state for the UI; every field has a default, so a
 * bare constructor gives null state and video with zero times.
 */
package com.norvovio.etube.core.other

import com.norvovio.etube.core.model.VideoModel

data class VideoControllerUiState(
    val playerState: PlayerState? = null,
    val currentVideo: VideoModel? = null,
    val currentPosition: Long = 0L,
    val totalDuration: Long = 0L,
    val isAutoPlayEnabled: Boolean = false
)
