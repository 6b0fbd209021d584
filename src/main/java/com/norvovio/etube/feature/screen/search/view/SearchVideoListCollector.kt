/*
 * Watches which video rows are visible and hands each change to VideoSearchResultsCollector.
 * snapshotFlow rereads visibleItemsInfo whenever the snapshot state it reads changes, and it emits
 * only values that differ from the last one.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.Flow

internal class SearchVideoListCollector(private val searchViewModel: SearchViewModel) {
	/**
	 * The snapshotFlow never completes on its own, so this suspends until the calling coroutine is
	 * cancelled.
	 */
	suspend fun collect() {
		val valueFlow = searchVideoListFlow(searchViewModel)
		val collector = VideoSearchResultsCollector(searchViewModel)
		valueFlow.collect(collector)
	}

	companion object {
		@Suppress("UNCHECKED_CAST")
		fun searchVideoList(viewModel: SearchViewModel) =
			(viewModel.listStateSearchVideos.layoutInfo.visibleItemsInfo)

		private fun searchVideoListFlow(viewModel: SearchViewModel): Flow<List<LazyListItemInfo>> {
			// Because the read happens inside snapshotFlow, layout changes to
			// listStateSearchVideos retrigger it.
			return snapshotFlow { searchVideoList(viewModel) }
		}
	}
}
