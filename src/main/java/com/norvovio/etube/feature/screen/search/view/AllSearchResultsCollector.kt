/*
 * Asks the view model for the next page of the all-results list when scrolling nears its end, but
 * only while tab 0 is selected, no load is running and isNoMoreItemsAll is false.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyListItemInfo
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

class AllSearchResultsCollector(
    private val searchViewModel: SearchViewModel,
) : FlowCollector<List<LazyListItemInfo>> {
    // Requests the next page once the last visible item is within two items of the end.
    override suspend fun emit(value: List<LazyListItemInfo>) {
        val totalItemsCount = searchViewModel.listStateSearchAlls.layoutInfo.totalItemsCount
        val lastVisibleIndex = value.lastOrNull()?.index ?: 0
        // For example, with 20 items a last visible index of 18 passes. An empty visible list
        // gives index 0, which passes when the total is 2 or fewer.
        if (lastVisibleIndex >= totalItemsCount - 2 && !searchViewModel.isLoadMore && searchViewModel.chooseTypeSearch == 0 && !searchViewModel.isNoMoreItemsAll) {
            // The flag is set before loadMore so that later emissions during the same load send no
            // second request.
            searchViewModel.isLoadMore = true
            searchViewModel.loadMore(searchViewModel.chooseTypeSearch.toString())
        }
    }
}
