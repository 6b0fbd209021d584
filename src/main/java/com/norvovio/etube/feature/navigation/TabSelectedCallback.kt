/*
 * Handles selection of a tab index in two independent parts. A coroutine in the given scope calls
 * G_2.g with pagerState and the index, then stores the index with setSelectedTabIndex. Separately,
 * an action passed to debounce rebuilds the current video's audio list for that tab and reloads it
 * at the saved position.
 */
package com.norvovio.etube.feature.navigation

import G.G_2
import V.V0_2
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.utils.other.debounce
import com.norvovio.etube.core.model.VideoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabSelectedCallback(
    private val scope: CoroutineScope,
    private val pagerState: G_2,
    private val playerViewModel: PlayerViewModel,
    private val videoControllerUiStateDelegate: V0_2<*>
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        scope.launch {
            G_2.g(pagerState, index)
            playerViewModel.setSelectedTabIndex(index)
        }
        // The key adds the tab index to the same prefix QualityChangeCallback uses, so index 1
        // gives EXPAND_PLAYER_CHANGE_QUALITY_1.
        debounce(
            key = "EXPAND_PLAYER_CHANGE_QUALITY_$index",
            action = object : () -> Unit {
                override fun invoke() {
                    // With no videoPlay nothing is saved or reloaded.
                    if (playerViewModel.videoPlay != null) {
                        // Lưu lại vị trí của item hiện tại
                        playerViewModel.currentPositionVideo = mainNavHostState(
                            videoControllerUiStateDelegate
                        ).currentPosition
                        // The position was saved before this launch, so playback resumes from
                        // where it was when the action ran.
                        CoroutineScope(Dispatchers.Main).launch {
                            // Tab 0 asks chooseQuantityVideo for "Audio"; any other index asks for
                            // iChooseQuality.
                            playerViewModel.videoPlay = playerViewModel.videoPlay?.copy(
                                listAudios = if (index == 0)
                                    playerViewModel.chooseQuantityVideo("Audio")
                                else
                                    playerViewModel.chooseQuantityVideo(
                                        playerViewModel.iChooseQuality
                                    )
                            )
                            // Thao tác với player trên main thread bên trong coroutine
                            playerViewModel.addMediaItem(playerViewModel.videoPlay ?: VideoModel())
                            // addMediaItem has already run, with an empty VideoModel if videoPlay
                            // became null.
                            playerViewModel.playVideo(playerViewModel.currentPositionVideo)
                        }
                    }
                }
            }
        )
    }
}
