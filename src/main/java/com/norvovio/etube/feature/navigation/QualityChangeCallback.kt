package com.norvovio.etube.feature.navigation

import V.V0_2
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.utils.other.debounce

/**
 * Đổi chất lượng video, có debounce theo từng chất lượng được chọn.
 *
 * @property playerViewModel ViewModel của player
 * @property videoControllerUiStateDelegate Delegate UI state của video controller
 */
class QualityChangeCallback(
    private val playerViewModel: PlayerViewModel,
    private val videoControllerUiStateDelegate: V0_2<*>
) : (String) -> Unit {

    override fun invoke(quality: String) {
        // The key carries the quality, so taps on the same quality are debounced together while
        // each different quality gets its own debounce key.
        debounce(
            key = "EXPAND_PLAYER_CHANGE_QUALITY_$quality",
            action = ChangeQualityAction(
                quality = quality,
                playerViewModel = playerViewModel,
                delegate = videoControllerUiStateDelegate
            )
        )
    }
}
