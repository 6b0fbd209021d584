package com.norvovio.etube.feature.screen.search.view

import D.u_2
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

val SearchViewModel.allSearchResults: List<u_2>
    get() = listStateSearchAlls.g().j as List<u_2>

/**
 * Suspends until cancelled, and snapshotFlow emits whenever allSearchResults reads a changed
 * value.
 */
suspend fun SearchViewModel.collectAllSearchResults() = snapshotFlow { allSearchResults }.collect(AllSearchResultsCollector(this))
