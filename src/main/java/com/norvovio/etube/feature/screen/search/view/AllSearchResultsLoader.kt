/*
 * Connects the all-results list state to AllSearchResultsCollector. snapshotFlow re-reads the
 * visible items and emits each time they change.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

val SearchViewModel.allSearchResults: List<LazyListItemInfo>
    get() = listStateSearchAlls.layoutInfo.visibleItemsInfo

/**
 * collect suspends for as long as the calling coroutine runs, so it must be launched in a scope it
 * can stay in.
 */
suspend fun SearchViewModel.collectAllSearchResults() = snapshotFlow { allSearchResults }.collect(AllSearchResultsCollector(this))
