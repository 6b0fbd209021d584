/*
 * Wraps PlayLiveSearchResult in a call to debounce, so that live-result clicks go through debounce
 * under a key for each video.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.utils.other.debounce

class PlayLiveSearchResultDebounced(
    private val item: VideoModel,
    private val playerViewModel: PlayerViewModel,
    private val saveRecentSearch: (PlaylistModel) -> Unit,
    private val searchViewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        // The "LIVE_" prefix keeps this key apart from the "SONGS_" key used for the same video
        // id.
        debounce("LIVE_" + item.videoId) {
            // A fresh PlayLiveSearchResult is built inside the block, so it uses the fields held
            // at the time the block runs.
            PlayLiveSearchResult(playerViewModel, item, saveRecentSearch, searchViewModel).invoke()
        }
    }
}
