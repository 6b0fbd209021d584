/*
 * Renders one artist row: it takes the entry at index, wraps it in an ArtistDebounceClick handler
 * and passes both to ItemArtists with 20 dp of horizontal padding.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.utils.component.ItemArtists

@Composable
fun LazyItemScope.ArtistItemContent(
    index: Int,
    items: List<PlaylistModel>,
    onNavigationExploreArtists: (PlaylistModel) -> Unit,
    saveRecentSearch: (PlaylistModel) -> Unit
) {
    val item = items[index]
    // Keyed on the item and both callbacks, so the handler is rebuilt only when one of them
    // changes, not on every recomposition.
    val clickAble = remember(item, onNavigationExploreArtists, saveRecentSearch) {
        ArtistDebounceClick(
            item,
            onNavigationExploreArtists,
            saveRecentSearch
        )
    }
    ItemArtists(
        artistsModel = item,
        onClick = clickAble,
        modifier = Modifier.padding(horizontal = 20.dp)
    )
}
