/*
 * Turns an artist click into a debounced call that opens the artist and then saves it as a recent
 * search.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.utils.other.debounce

internal class ArtistDebounceClick(
	private val item: PlaylistModel, private val onNavigationExploreArtists: (PlaylistModel) -> Unit, private val saveRecentSearch: (PlaylistModel) -> Unit
) :
	() -> Unit {
	override fun invoke() {
		// The key is the prefix plus youtubeID, so ID abc gives ARTISTS_abc, distinct from the
		// ALBUMS_ and LIVES_ keys built by the sibling clicks.
		val key = "ARTISTS_" + item.youtubeID
		val action = ArtistNavigationAction(onNavigationExploreArtists, item, saveRecentSearch)
		// Uses the default debounce delay
		debounce(key) { action() }
	}
}
