/*
 * Renders one playlist row: the entry at index goes to ItemPlaylist with an AlbumDebounceClick
 * handler around it and 20 dp of horizontal padding.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.utils.component.ItemPlaylist

@Composable
fun LazyItemScope.PlaylistItemContent(
    index: Int,
    items: List<PlaylistModel>,
    onNavigationExplorePlaylist: (PlaylistModel) -> Unit,
    saveRecentSearch: (PlaylistModel) -> Unit,
) {
    // The index must lie within items, because items[index] throws otherwise.
    val item = items[index]
    // Keyed on the item and both callbacks, so a changed playlist or callback gets a fresh
    // handler, while plain recomposition reuses the old one.
    val clickAble = remember(item, onNavigationExplorePlaylist, saveRecentSearch) {
        AlbumDebounceClick(
            item, onNavigationExplorePlaylist,
            saveRecentSearch
        )
    }
    ItemPlaylist(
        playlistModel = item, onClick = clickAble,
        modifier = Modifier.padding(horizontal = 20.dp)
    )
}
