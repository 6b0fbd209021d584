/*
 * Collects visible-row lists for the album search and starts a load of more results when the last
 * visible row nears the end.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyListItemInfo
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SearchAlbumListEmitter(private val searchViewModel: SearchViewModel) : FlowCollector<List<LazyListItemInfo>> {
	// Requests the next page of albums once the list is scrolled near its end
	override suspend fun emit(value: List<LazyListItemInfo>) {
		val list = searchViewModel.listStateSearchAlbums.layoutInfo
		val totalItems = list.totalItemsCount
		// An empty visible list counts as index 0.
		val lastVisibleItem = (value.lastOrNull()?.index ?: 0)
		// With 20 items, the threshold is 18, so showing index 18 or 19 triggers a load. With 0
		// items, the threshold is -2, so even an empty list passes this check.
		val loadMoreThreshold = totalItems - 2
		// All four conditions must hold: near the end, no load already flagged, chooseTypeSearch
		// equal to 2, and isNoMoreItemsAlbum false.
		if (lastVisibleItem >= loadMoreThreshold && !searchViewModel.isLoadMore && searchViewModel.chooseTypeSearch == 2 && !searchViewModel.isNoMoreItemsAlbum) {
			// The flag is set before loadMore is called, so later emissions skip the request while
			// it stays true.
			searchViewModel.isLoadMore = true
			searchViewModel.loadMore(searchViewModel.chooseTypeSearch.toString())
		}
	}
}
