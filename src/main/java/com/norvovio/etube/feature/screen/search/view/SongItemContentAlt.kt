package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.utils.component.ItemSongs

@Composable
fun LazyItemScope.SongItemContentAlt(
    index: Int,
    items: List<VideoModel>,
    playerViewModel: PlayerViewModel,
    saveRecentSearch: (String) -> Unit,
    searchViewModel: SearchViewModel,
    openBottomSheetMore: (VideoModel) -> Unit,
) {
    // index must lie within items, or this lookup throws.
    val item = items[index]
    // Keyed on every value SearchSongClickAlt captures, so a new item, view model or callback
    // yields a fresh handler, never a stale one.
    val clickAble = remember(item, playerViewModel, saveRecentSearch, searchViewModel) {
        SearchSongClickAlt(
            item,
            playerViewModel,
            saveRecentSearch,
            searchViewModel
        )
    }
    ItemSongs(
        video = item,
        onClick = clickAble,
        openBottomSheetMore = openBottomSheetMore
    )
}
