/*
 * Runs the playlist navigation callback and the recent-search callback on the same item, in that
 * order.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel

internal class PlaylistNavigationAction(
	private val onNavigationExplorePlaylist: (PlaylistModel) -> Unit, private val item: PlaylistModel, private val saveRecentSearch: (PlaylistModel) -> Unit
) : () -> Unit {
	override fun invoke() {
		// Navigation runs first, so if it throws, the item is not saved as a recent search.
		onNavigationExplorePlaylist.invoke(item)
		saveRecentSearch.invoke(item)
	}
}
