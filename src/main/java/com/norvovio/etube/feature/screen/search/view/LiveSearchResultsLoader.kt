package com.norvovio.etube.feature.screen.search.view

import D.u_2
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

val SearchViewModel.liveSearchResults: List<u_2>
    get() = listStateSearchLives.g().j as List<u_2>

/**
 * Suspends until cancelled, and snapshotFlow emits whenever liveSearchResults reads a changed
 * value.
 */
suspend fun SearchViewModel.collectLiveSearchResults() = snapshotFlow { liveSearchResults }.collect(LiveSearchResultsCollector(this))
