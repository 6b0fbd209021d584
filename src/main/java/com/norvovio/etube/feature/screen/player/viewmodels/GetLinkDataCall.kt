/*
 * Requests link data for a video through the GetLinkData singleton and gives it to the view model,
 * which filters it against the same VideoModel.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import com.norvovio.etube.core.datajs.GetLinkData
import com.norvovio.etube.core.model.VideoModel

class GetLinkDataCall(
    private val videoModel: VideoModel,
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        try {
            val getLinkData = GetLinkData.instance
            getLinkData.getLinkData(
                videoModel.videoId ?: "",
                { linkData -> onLinkResult(viewModel, videoModel, linkData) }
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun onLinkResult(viewModel: PlayerViewModel, videoModel: VideoModel, linkData: Map<*, *>?) {
            // A null result makes the player skip to the next video instead of filtering.
            if (linkData == null) {
                viewModel.skipToNextVideo()
            } else {
                viewModel.filterResult(linkData, videoModel)
            }
        }
    }
}
