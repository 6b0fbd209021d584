/*
 * Binds one VideoModel to playVideos as a no-argument callback that plays that video.
 */
package com.norvovio.etube.feature.screen.explore.view

import com.norvovio.etube.core.model.VideoModel

internal class PlayVideoClickCallback(
    val playVideos: (VideoModel) -> Unit,
    val item: VideoModel
) : Function0<Unit> {
    override fun invoke() = playVideos(item)
}
