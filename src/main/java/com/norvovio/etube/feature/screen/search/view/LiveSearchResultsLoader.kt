/*
 * Feeds the visible items of the live results list into LiveSearchResultsCollector through
 * snapshotFlow, which emits again whenever that list changes.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

val SearchViewModel.liveSearchResults: List<LazyListItemInfo>
    get() = listStateSearchLives.layoutInfo.visibleItemsInfo

/**
 * Never returns on its own, because it collects until its coroutine is cancelled.
 */
suspend fun SearchViewModel.collectLiveSearchResults() = snapshotFlow { liveSearchResults }.collect(LiveSearchResultsCollector(this))
