/*
 * Sends a POST with the video's details and the view model's keywords to the watch endpoint, and
 * passes the outcome through the given CompletableDeferred so a suspended caller can await it. The
 * error and exception callbacks both show the error text in a short toast on the view model's
 * context and complete with false. The success callback completes with true.
 */
package com.norvovio.etube.feature.screen.player.viewmodels

import android.widget.Toast
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.utils.other.convertToSeconds
import com.norvovio.etube.service.handleApiCall
import kotlinx.coroutines.CompletableDeferred

class PostRecentPlayApiCoroutine(
    private val viewModel: PlayerViewModel,
    private val video: VideoModel,
    private val result: CompletableDeferred<Boolean>
) {
    suspend operator fun invoke() {
        handleApiCall(
            context = viewModel.context,
            method = "POST",
            endpoint = "v2/videos/watch",
            onSuccess = {
                completeWithTrue(result)
            },
            onError = { errorBody ->
                showToastAndFail(viewModel, result, errorBody)
            },
            onException = { errorBody ->
                showToastAndFail(viewModel, result, errorBody)
            },
            apiBody = mapOf(
                "youtube_id" to (video.videoId ?: ""),
                "duration" to convertToSeconds(video.time ?: ""),
                "title" to (video.title ?: ""),
                "description" to (video.content ?: ""),
                "image" to (video.thumbnail ?: ""),
                "hashtags" to viewModel.listKeywords
            ),
            checkToken = true
        )
    }

    private fun showToastAndFail(viewModel: PlayerViewModel, result: CompletableDeferred<Boolean>, message: String) {
        Toast.makeText(viewModel.context, message, Toast.LENGTH_SHORT).show()
        // complete only takes effect the first time; on an already completed deferred it is
        // ignored and returns false, so the first outcome wins.
        result.complete(false)
    }

    private fun completeWithTrue(result: CompletableDeferred<Boolean>) {
        result.complete(true)
    }

}
