package com.norvovio.etube.feature.screen.search.view

import D.u_2
import androidx.compose.runtime.snapshotFlow
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.Flow

internal class SearchVideoListCollector(private val searchViewModel: SearchViewModel) {
	suspend fun collect() {
		val valueFlow = searchVideoListFlow(searchViewModel)
		val collector = SearchVideoListEmitter(searchViewModel)
		// Suspends until the calling coroutine is cancelled.
		valueFlow.collect(collector)
	}

	companion object {
		@Suppress("UNCHECKED_CAST")
		fun searchVideoList(viewModel: SearchViewModel) =
			(viewModel.listStateSearchVideos.g().j as List<u_2>)

		/**
		 * snapshotFlow re-reads the list whenever snapshot state it read changes, and emits only
		 * values unequal to the previous one.
		 */
		private fun searchVideoListFlow(viewModel: SearchViewModel): Flow<List<u_2>> {
			return snapshotFlow { searchVideoList(viewModel) }
		}
	}
}
