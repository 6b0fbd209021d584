/*
 * Turns a video click into a debounced VideoNavigationAction that loads player data, saves a
 * recent search and submits the search result.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.utils.other.debounce

internal class VideoDebounceClick(
	private val item: VideoModel, private val playerViewModel: PlayerViewModel, private val saveRecentSearch: (PlaylistModel) -> Unit, private val searchViewModel: SearchViewModel
) : () -> Unit {
	override fun invoke() {
		// The key is the prefix plus videoId, so ID abc gives LIVES_abc. It is built from videoId,
		// where the album and artist clicks use youtubeID.
		val currentKey = "LIVES_" + item.videoId
		// A new action is created on every click, so it captures the view models and item as they
		// are at click time.
		val action = VideoNavigationAction(playerViewModel, item, saveRecentSearch, searchViewModel)
		// Uses the default debounce delay
		debounce(currentKey) { action() }
	}
}
