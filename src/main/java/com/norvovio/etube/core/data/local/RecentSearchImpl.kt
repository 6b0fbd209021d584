/*
 * Forwards recent-search playlists to PreferencesManager; saving replaces any entry with the same
 * youtubeID, appends the playlist as newest and keeps at most 20, while removing matches by
 * equals.
 */
package com.norvovio.etube.core.data.local

import com.norvovio.etube.core.model.PlaylistModel
import javax.inject.Inject

class RecentSearchImpl @Inject constructor(private val preferencesManager: PreferencesManager) {
    fun getRecentSearch(): List<PlaylistModel> {
        return preferencesManager.getRecentSearchList()
    }

    fun removeRecentSearch(playlistModel: PlaylistModel) {
        preferencesManager.removeRecentSearchItem(playlistModel)
    }

    fun saveRecentSearch(playlistModel: PlaylistModel) {
        preferencesManager.saveRecentSearchItem(playlistModel)
    }
}
