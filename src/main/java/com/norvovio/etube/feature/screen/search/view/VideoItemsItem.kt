/*
 * Renders one video entry of a lazy search results list by index, casting it to VideoModel and
 * showing it through ItemSongs in the LIVE view type. The click handler is a remembered
 * VideoDebounceClick built from the item, both view models and saveRecentSearch, and
 * openBottomSheetMore is passed straight through.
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
import kotlin.jvm.internal.Lambda

class VideoItemsItem(
    private val items: List<Any?>,
    private val playerViewModel: PlayerViewModel,
    private val saveRecentSearch: (PlaylistModel) -> Unit,
    private val searchViewModel: SearchViewModel,
    private val openBottomSheetMore: (Pair<*, *>) -> Unit,
) : Lambda<Unit>(4) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as VideoModel
        // The click handler is rebuilt only when the item, either view model or saveRecentSearch
        // changes.
        ItemSongs(ViewType.LIVE, item, remember(item, playerViewModel, saveRecentSearch, searchViewModel) {
            VideoDebounceClick(
                item,
                playerViewModel,
                saveRecentSearch,
                searchViewModel
            )
        }, openBottomSheetMore)
    }
}
