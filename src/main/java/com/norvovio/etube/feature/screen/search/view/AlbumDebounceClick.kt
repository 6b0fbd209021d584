/*
 * Turns an album click into a debounced call that opens the playlist and then saves it as a recent
 * search.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.utils.other.debounce

internal class AlbumDebounceClick(
	private val item: PlaylistModel, private val onNavigationExplorePlaylist: (PlaylistModel) -> Unit, private val saveRecentSearch: (PlaylistModel) -> Unit
) :
	() -> Unit {
	override fun invoke() {
		// The key is the prefix plus youtubeID, so ID abc gives ALBUMS_abc, distinct from the
		// ARTISTS_ and LIVES_ keys built by the sibling clicks.
		val key = "ALBUMS_" + item.youtubeID
		val action = PlaylistNavigationAction(onNavigationExplorePlaylist, item, saveRecentSearch)
		// Uses the default debounce delay
		debounce(key) { action() }
	}
}
