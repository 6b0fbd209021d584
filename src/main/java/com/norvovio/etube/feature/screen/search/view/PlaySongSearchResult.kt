/*
 * Plays a chosen song search result. It loads up-next data and link data in the player view model,
 * records the item as a recent search, and then submits the query and the item to the search view
 * model.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel

class PlaySongSearchResult(
    private val playerViewModel: PlayerViewModel,
    private val item: VideoModel,
    private val saveRecentSearch: (PlaylistModel) -> Unit,
    private val searchViewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        playerViewModel.getDataUpNext(item)
        playerViewModel.getLinkData(item)
        // Builds the recent-search PlaylistModel from the video's fields. videoId becomes
        // youtubeID and content becomes description.
        saveRecentSearch.invoke(
            PlaylistModel(
                title = item.title,
                youtubeID = item.videoId,
                description = item.content,
                type = item.type,
                thumbnail = item.thumbnail,
            ),
        )
        // Reads txtQuery at invocation, so the query that is reported matches what is in the
        // search box when the item is tapped.
        searchViewModel.submitVideoSearchData(searchViewModel.txtQuery, item, "VN")
    }
}
