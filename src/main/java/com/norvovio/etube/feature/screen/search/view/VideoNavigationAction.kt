/*
 * Starts the player for a chosen video, records it as a recent search and reports the selection to
 * the search view model.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

internal class VideoNavigationAction(
	private val playerViewModel: PlayerViewModel, private val item: VideoModel, private val saveRecentSearch: (PlaylistModel) -> Unit, private val searchViewModel: SearchViewModel
) : () -> Unit {
	override fun invoke() {
		// Both player requests are issued before anything is saved, in this order: up-next data
		// first, then link data.
		playerViewModel.getDataUpNext(item)
		playerViewModel.getLinkData(item)
		// The video is recast as a PlaylistModel to fit saveRecentSearch's type. Only title,
		// videoId, content, type and thumbnail are carried over, and every other argument is null.
		val playItem = PlaylistModel(null, item.title, item.videoId, null, null, null, item.content, null, item.type, null, null, item.thumbnail)
		saveRecentSearch.invoke(playItem)
		// The current txtQuery is sent with the original VideoModel, not the PlaylistModel built
		// above.
		searchViewModel.submitVideoSearchData(searchViewModel.txtQuery, item, "VN")
	}
}
