/*
 * Watches which album rows are visible and feeds each change to SearchAlbumListEmitter, which
 * decides whether to load more. snapshotFlow rereads visibleItemsInfo whenever the snapshot state
 * it reads changes, and it emits only values that differ from the last one.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.Flow

internal class SearchAlbumListCollector(private val searchViewModel: SearchViewModel) {
	/**
	 * The snapshotFlow never completes on its own, so this suspends until the calling coroutine is
	 * cancelled.
	 */
	suspend fun collect() {
		val valueFlow = searchAlbumListFlow(searchViewModel)
		val collector = SearchAlbumListEmitter(searchViewModel)
		valueFlow.collect(collector)
	}

	companion object {
		@Suppress("UNCHECKED_CAST")
		fun searchAlbumList(viewModel: SearchViewModel) =
			(viewModel.listStateSearchAlbums.layoutInfo.visibleItemsInfo)

		private fun searchAlbumListFlow(viewModel: SearchViewModel): Flow<List<LazyListItemInfo>> {
			// Because the read happens inside snapshotFlow, layout changes to
			// listStateSearchAlbums retrigger it.
			return snapshotFlow { searchAlbumList(viewModel) }
		}
	}
}
