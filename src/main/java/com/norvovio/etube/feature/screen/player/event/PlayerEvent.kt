/*
 * Closed set of player commands: five parameterless actions as singleton objects, plus one
 * carrying a video and one carrying a Long seek position.
 */
package com.norvovio.etube.feature.screen.player.event

import com.norvovio.etube.core.model.VideoModel

sealed class PlayerEvent(){
    data object PlayVideo: PlayerEvent()
    data object PauseSong: PlayerEvent()
    data object ResumeSong: PlayerEvent()
    data object SkipToNextSong: PlayerEvent()
    data object SkipToPreviousSong: PlayerEvent()
    data class AddMediaItem(val video: VideoModel): PlayerEvent()
    data class SeekSongToPosition(val position: Long): PlayerEvent()
}
