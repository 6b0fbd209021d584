/*
 * Renders one artist entry of a lazy list: the index picks a PlaylistModel from items,
 * ItemArtistHome shows it, and its click passes that same model to onNavigationArtistDetail.
 */
package com.norvovio.etube.feature.screen.explore.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.explore.component.ItemArtistHome

internal class ArtistItemContent(
    val items: List<PlaylistModel>,
    val onNavigationArtistDetail: (PlaylistModel) -> Unit
) {
    @Composable
    public operator fun LazyItemScope.invoke(index: Int) {
        // An index outside 0 until items.size throws here.
        val `item`: PlaylistModel = items[index]
        ItemArtistHome(
            item = `item`,
            onClick = {
                onNavigationArtistDetail(`item`)
            }
        )
    }
}
