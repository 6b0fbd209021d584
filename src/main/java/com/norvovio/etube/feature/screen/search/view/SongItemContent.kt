/*
 * Renders one song row from search results. It takes the VideoModel at index and builds a
 * PlaySongSearchResultDebounced click handler around it together with both view models and the
 * recent-search callback. ItemSongs then shows it as a SONG row. The more-actions callback goes
 * straight to onPlaylistAction, so it is not a key of the remembered handler.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.utils.component.ItemSongs

@Composable
fun LazyItemScope.SongItemContent(
    index: Int,
    items: List<VideoModel>,
    playerViewModel: PlayerViewModel,
    saveRecentSearch: (PlaylistModel) -> Unit,
    searchViewModel: SearchViewModel,
    openBottomSheetMore: (Pair<*, *>) -> Unit,
) {
    // The index must lie within items, because items[index] throws otherwise.
    val item = items[index]
    // Keyed on every value PlaySongSearchResultDebounced captures, so a new item, view model or
    // callback yields a fresh handler, never a stale one.
    val clickAble = remember(item, playerViewModel, saveRecentSearch, searchViewModel) {
        PlaySongSearchResultDebounced(
            item,
            playerViewModel,
            saveRecentSearch,
            searchViewModel
        )
    }
    // openBottomSheetMore is passed uncached, so a new lambda here reaches ItemSongs directly
    // without rebuilding the click handler.
    ItemSongs(
        type = ViewType.SONG,
        videoModel = item,
        onClick = clickAble,
        onPlaylistAction = openBottomSheetMore
    )
}
