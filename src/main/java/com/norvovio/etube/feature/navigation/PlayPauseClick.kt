/*
 * Click handler that sends PauseSong to the PlayerViewModel when the captured isPlaying is true,
 * and ResumeSong otherwise.
 */
package com.norvovio.etube.feature.navigation

import com.norvovio.etube.feature.screen.player.event.PlayerEvent
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel

class PlayPauseClick(
    private val playerViewModel: PlayerViewModel,
    private val isPlaying: Boolean
) : () -> Unit {

    override fun invoke() {
        // isPlaying is fixed at construction, so the handler must be rebuilt when playback state
        // changes.
        playerViewModel.onEvent(
            if (isPlaying) PlayerEvent.PauseSong
            else PlayerEvent.ResumeSong
        )
    }
}
