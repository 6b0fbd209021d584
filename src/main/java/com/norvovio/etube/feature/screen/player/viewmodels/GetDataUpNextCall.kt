/*
 * Fetches the up-next list for a video through the NextData singleton. The result and the caller's
 * type value go, unchanged, to the view model's filterResultUpNext.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import com.norvovio.etube.core.datajs.NextData
import com.norvovio.etube.core.model.VideoModel

class GetDataUpNextCall(
    private val video: VideoModel,
    private val viewModel: PlayerViewModel,
    private val type: Int
) {
    /**
     * A null videoId is sent as an empty string, and exceptions thrown while starting the request
     * are printed and then swallowed.
     */
    suspend operator fun invoke() {
        try {
            val nextData = NextData.instance
            nextData.getNextData(
                video.videoId ?: "",
                { result -> onResult(viewModel, type, result) }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun onResult(viewModel: PlayerViewModel, type: Int, result: Map<*, *>?) {
            println("Next result: $result")
            viewModel.filterResultUpNext(result, type)
        }
    }
}
