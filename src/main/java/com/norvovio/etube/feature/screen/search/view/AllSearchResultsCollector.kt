package com.norvovio.etube.feature.screen.search.view

import D.u_2
import K7.n_2
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

class AllSearchResultsCollector(
    private val searchViewModel: SearchViewModel,
) : FlowCollector<List<u_2>> {
    // Requests the next page once the last visible item is within two items of the end.
    override suspend fun emit(value: List<u_2>) {
        val totalItemsCount = searchViewModel.listStateSearchAlls.g().m
        // A null result falls back to index 0, which passes only when totalItemsCount is 2 or
        // less.
        val lastVisibleIndex = (n_2.t0(value) as u_2?)?.a ?: 0
        // For example, with 20 items an index of 18 or more qualifies, but only while
        // chooseTypeSearch is 0.
        if (lastVisibleIndex >= totalItemsCount - 2 && !searchViewModel.isLoadMore && searchViewModel.chooseTypeSearch == 0 && !searchViewModel.isHasMoreItemsAll) {
            // Set before loadMore so later emissions skip while it stays true.
            searchViewModel.isLoadMore = true
            searchViewModel.loadMore(searchViewModel.chooseTypeSearch.toString())
        }
    }
}
