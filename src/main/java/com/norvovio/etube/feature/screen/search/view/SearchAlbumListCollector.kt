package com.norvovio.etube.feature.screen.search.view

import D.u_2
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.Flow

internal class SearchAlbumListCollector(private val searchViewModel: SearchViewModel) {
	suspend fun collect() {
		val valueFlow = searchAlbumListFlow(searchViewModel)
		val collector = SearchAlbumListEmitter(searchViewModel)
		// Suspends until the calling coroutine is cancelled.
		valueFlow.collect(collector)
	}

	companion object {
		@Suppress("UNCHECKED_CAST")
		fun searchAlbumList(viewModel: SearchViewModel) =
			(viewModel.listStateSearchAlbums.g().j as List<u_2>)

		/**
		 * snapshotFlow re-reads the list whenever snapshot state it read changes, and emits only
		 * values unequal to the previous one.
		 */
		private fun searchAlbumListFlow(viewModel: SearchViewModel): Flow<List<u_2>> {
			return snapshotFlow { searchAlbumList(viewModel) }
		}
	}
}
