/*
 * Draws the popular artist at index in a lazy row with ItemArtistsPopular. The card is 130 wide
 * with 20 percent rounded corners and a one-line title cut with an ellipsis. A click plays that
 * item through playVideos.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.explore.component.ItemArtistsPopular

// handle logic for content artist popular
class ExploreItemsContent2(
    private val items: List<VideoModel>,
    private val playVideos: (VideoModel) -> Unit,
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val artist = items[index]
        // A missing title shows "No title", and a missing thumbnail becomes an empty string.
        ItemArtistsPopular(
            width = 130.0,
            title = artist.title ?: "No title",
            thumbnail = artist.thumbnail ?: "",
            shape = RoundedCornerShape(20),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onClick = remember(playVideos, artist) { ItemPlayCallback(playVideos, artist) }
        )
    }
}
