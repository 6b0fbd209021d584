/*
 * Draws the wide music-video card at index in a lazy row by reusing ItemArtistsPopular. The card
 * is 220 wide, with a 16:9 aspect ratio and rounded corners, and a click plays the video through
 * playVideos.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.explore.component.ItemArtistsPopular

class ExploreItemsContent3(
    private val items: List<VideoModel>,
    private val playVideos: (VideoModel) -> Unit,
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val musicVideo = items[index]
        // maxLines and overflow are not passed, so ItemArtistsPopular's defaults apply to them,
        // and a null title shows "No title".
        ItemArtistsPopular(
            width = 220.0,
            aspectRatio = 16f / 9f,
            title = musicVideo.title ?: "No title",
            thumbnail = musicVideo.thumbnail ?: "",
            shape = RoundedCornerShape(20),
            onClick = remember(playVideos, musicVideo) { ItemPlayCallback(playVideos, musicVideo) }
        )
    }
}
