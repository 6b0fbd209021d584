package com.norvovio.etube.feature.screen.search.view

import D.u_2
import K7.n_2
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SearchArtistListEmitter(private val searchViewModel: SearchViewModel) : FlowCollector<List<u_2>> {
	// Requests the next page of artists once the list is scrolled near its end
	override suspend fun emit(value: List<u_2>) {
		val list = searchViewModel.listStateSearchArtists.g()
		val totalItems = list.m
		// A null result falls back to 0.
		val lastVisibleItem = ((n_2.t0(value) as u_2?)?.a ?: 0)
		// Example: an m of 20 gives a threshold of 18, so a value of 18 or more passes.
		val loadMoreThreshold = totalItems - 2
		if (lastVisibleItem >= loadMoreThreshold && !searchViewModel.isLoadMore && searchViewModel.chooseTypeSearch == 4 && !searchViewModel.isHasMoreItemsArtists) {
			// Set before loadMore so that later emissions skip the request until it is cleared.
			searchViewModel.isLoadMore = true
			searchViewModel.loadMore(searchViewModel.chooseTypeSearch.toString())
		}
	}
}
