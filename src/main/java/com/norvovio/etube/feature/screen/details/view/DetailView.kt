/*
 * Shows the detail screen for a playlist, album, artist or special list and starts the matching
 * data load once, chosen by the ViewType. The loaded lists and loading flags sit in
 * DetailViewModel, except for RECENT_PLAY, whose results and state are read from PlayerViewModel
 * throughout. The detailViewModel.isActive flag switches both the header (search field or
 * back/search row) and the body (SearchDetailView or ChildDetailView). A translucent ReloadScreen
 * covers the content while the relevant state reports loading and search is not active.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.utils.component.ReloadScreen
import com.norvovio.etube.feature.utils.component.TextFieldSearch
import com.norvovio.etube.feature.utils.other.debounce

@Composable
fun DetailView(
    typeView: ViewType,
    playlistModel: PlaylistModel,
    myLibraryViewModel: MyLibraryViewModel,
    detailViewModel: DetailViewModel,
    playerViewModel: PlayerViewModel,
    sharedViewModel: SharedViewModel,
    favouriteAlbum: (Boolean, PlaylistModel) -> Unit,
    onClickSongs: (VideoModel) -> Unit,
    onQuery: (String) -> Unit,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
    maxWidth: Dp,
    onNavigationDetailAlbum: (PlaylistModel) -> Unit,
) {

    // Keyed on Unit, so the load runs once when the screen enters composition and does not run
    // again if typeView or playlistModel change while it stays composed.
    LaunchedEffect(Unit) {
        if (typeView == ViewType.LIBRARY_PLAYLIST) {
            // A missing playlist id falls back to "0" here, while the other branches fall back to
            // an empty string.
            detailViewModel.getPlaylistUserVideoApi(playlistModel.id ?: "0")
            // Removing a song from this playlist reads its id from here.
            sharedViewModel.playlistModel = playlistModel
        } else if (typeView == ViewType.GLOBAL_ALBUMS) {
            // Global charts are looked up by id, whereas the artist and default branches use
            // youtubeID.
            detailViewModel.getAllGlobalChart(playlistModel.id ?: "")
        } else if (typeView == ViewType.SEARCH_ARTISTS || typeView == ViewType.EXPLORE_ARTIST || typeView == ViewType.LIBRARY_ARTISTS || typeView == ViewType.ARTIST_ALBUMS || typeView == ViewType.ARTIST_CHANNEL) {
            // Album and channel data are both requested with the same youtubeID; the loading
            // overlay below watches only the album state.
            detailViewModel.getDataDetailAlbum(playlistModel.youtubeID ?: "")
            detailViewModel.getDataDetailChannel(playlistModel.youtubeID ?: "")
        } else if (typeView == ViewType.NEW_PLAYLIST) {
            detailViewModel.getRecommendVideoApi()
        } else if (typeView == ViewType.LIKE_SONG) {
            // Liked songs are gathered with the library view model passed in, not from
            // DetailViewModel alone.
            detailViewModel.getAllLikedSongs(myLibraryViewModel)
        } else if (typeView == ViewType.RECENT_PLAY) {
            // Recent plays load into PlayerViewModel, which is why the search, play and loading
            // code below switches to playerViewModel for RECENT_PLAY.
            playerViewModel.getRecentlyVideoApi(2)
        } else {
            // The load-more list is cleared before fetching details, with an empty second
            // argument.
            detailViewModel.clearLoadMore()
            detailViewModel.getDataDetails(
                playlistModel.youtubeID ?: "", ""
            )
        }
    }
    // A Box lets the loading overlay at the end draw on top of the Column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(dark1)
        ) {
            // While search is active the header becomes a search field; typed text is stored in
            // the view model before being forwarded to onQuery.
            if (detailViewModel.isActive) {
                TextFieldSearch(
                    visible = true,
                    onFocused = {
                        detailViewModel.isFocused = it
                    },
                    isActive = detailViewModel.isActive,
                    txtQuery = detailViewModel.txtQuery,
                    onClear = {
                        if (typeView == ViewType.RECENT_PLAY) {
                            // Clearing and cancelling both empty the filter list of whichever view
                            // model holds results for this type.
                            playerViewModel.listFilterSearch = listOf()
                        } else detailViewModel.listFilterSearch = listOf()
                    },
                    onActive = {
                        detailViewModel.isActive = it
                    },
                    onQuery = {
                        detailViewModel.txtQuery = it
                        onQuery(it)
                    },
                    onSearch = onSearch,
                    onCancel = {
                        if (typeView == ViewType.RECENT_PLAY) {
                            playerViewModel.listFilterSearch = listOf()
                        } else detailViewModel.listFilterSearch = listOf()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 20.dp)
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { onBack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    // Setting isActive swaps both the header and the body on the next
                    // recomposition; isFocused is set with it.
                    IconButton(onClick = {
                        detailViewModel.isActive = true
                        detailViewModel.isFocused = true
                    }) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                }
            }
            // maxWidth is handed to SearchDetailView as its bottom value.
            if (detailViewModel.isActive) {
                SearchDetailView(
                    detailViewModel = detailViewModel,
                    sharedViewModel = sharedViewModel,
                    onClickSongs = onClickSongs,
                    bottom = maxWidth
                )
            } else {
                // The callbacks are positional, so their order must follow ChildDetailView's
                // parameter list.
                ChildDetailView(
                    detailViewModel,
                    myLibraryViewModel,
                    playerViewModel,
                    sharedViewModel,
                    typeView,
                    playlistModel,
                    favouriteAlbum,
                    onClickSongs,
                    {
                        // Shuffle the current list and start playing it
                        debounce("DETAIL_VIEW_SHUFFLE") {
                            // Nothing happens unless a source list has items; RECENT_PLAY uses the
                            // player's search list, every other type uses listLoadMoreAlbums.
                            if (detailViewModel.listLoadMoreAlbums.isNotEmpty() || (typeView == ViewType.RECENT_PLAY && playerViewModel.listVideoSearch.isNotEmpty())) {
                                // toMutableList makes a new list, so shuffling does not reorder
                                // the list held by the view model.
                                val mutableListVideo = if (typeView == ViewType.RECENT_PLAY) playerViewModel.listVideoSearch
                                    .toMutableList() else detailViewModel.listLoadMoreAlbums.toMutableList()
                                mutableListVideo.shuffle()
                                // The shuffled copy's first item is passed to getLinkData and the
                                // whole copy to addVideosReadyPlay: for [A, B, C] shuffled to [C,
                                // A, B], getLinkData gets C and the list passed is [C, A, B].
                                mutableListVideo.firstOrNull()?.let { playerViewModel.getLinkData(it) }
                                playerViewModel.addVideosReadyPlay(mutableListVideo)
                            }
                        }
                    },
                    {},
                    {
                        // Play the current list from the start
                        debounce("DETAIL_VIEW_PLAY_ALL") {
                            // Same guard and source choice as shuffle, but the first item is taken
                            // from the view model's list itself, unshuffled and uncopied, and that
                            // list is passed on with 1.
                            if (detailViewModel.listLoadMoreAlbums.isNotEmpty() || (typeView == ViewType.RECENT_PLAY && playerViewModel.listVideoSearch.isNotEmpty())) {
                                (
                                    if (typeView == ViewType.RECENT_PLAY) playerViewModel.listVideoSearch.firstOrNull()
                                    else detailViewModel.listLoadMoreAlbums.firstOrNull()
                                )?.let { playerViewModel.getLinkData(it) }
                                playerViewModel.addVideosReadyPlay(
                                    if (typeView == ViewType.RECENT_PLAY) playerViewModel.listVideoSearch
                                    else detailViewModel.listLoadMoreAlbums, 1
                                )
                            }
                        }
                    },
                    { idPlaylist: String, video: VideoModel ->
                        debounce("DETAIL_VIEW_LOAD_NEW_PLAYLIST") {
                            // Adding a video to a playlist only takes effect on NEW_PLAYLIST
                            // screens; for other types this callback does nothing. The single
                            // playlist id is wrapped in a one-item list.
                            if (typeView == ViewType.NEW_PLAYLIST) {
                                detailViewModel.postAddVideoApi(listOf(idPlaylist), video)
                            }
                        }
                    },
                    onNavigationDetailAlbum,
                    { text: String, long: Boolean ->
                        sharedViewModel.showToast(text, long)
                    },
                    maxWidth
                )
            }
        }
        // No overlay is drawn during search, so search results stay visible while details load.
        if (!detailViewModel.isActive) {
            when (typeView) {
                // Artist-related types only check the album state, not the channel state.
                ViewType.SEARCH_ARTISTS, ViewType.EXPLORE_ARTIST, ViewType.LIBRARY_ARTISTS, ViewType.ARTIST_ALBUMS, ViewType.ARTIST_CHANNEL -> {
                    val detailAlbumUiState = detailViewModel.detailAlbumUiState
                    // The comparison with true means a null loading value counts as not loading.
                    if (detailAlbumUiState.loading == true) Column(modifier = Modifier.fillMaxSize()) {
                        ReloadScreen(
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = dark1.copy(alpha = 0.8f)
                        )
                    }
                }

                else -> {
                    // RECENT_PLAY reads the player's detail state because its data was loaded
                    // through PlayerViewModel.
                    val state = if (typeView == ViewType.RECENT_PLAY) playerViewModel.detailUiState else detailViewModel.detailUiState
                    if (state.loading == true) Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The overlay fills the screen in dark1 at 80% opacity, drawn over the
                        // detail content.
                        ReloadScreen(
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = dark1.copy(alpha = 0.8f)
                        )
                    }
                }
            }
        }
    }
}
