/*
 * Renders the scrolling body of a detail page for albums, playlists, artists and the user's own
 * lists. typeView is sorted into artist, own-list and paged groups. These groups pick the header,
 * decide whether scrolling near the end asks DetailViewModel for more, and select which UI state
 * supplies the songs. Recent plays come from PlayerViewModel, liked songs from MyLibraryViewModel
 * and all other types from DetailViewModel. Sheet requests go through SharedViewModel. The list
 * uses DetailViewModel's listStateDetailAlbum, so its scroll position is held by the view model
 * rather than by this composable.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.details.component.HeaderDetailsAlbums
import com.norvovio.etube.feature.screen.details.component.HeaderDetailsArtists
import com.norvovio.etube.feature.screen.details.component.HeaderDetailsLikeSong
import com.norvovio.etube.feature.screen.details.component.HeaderDetailsPlaylist
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.utils.component.ItemPlaylist
import com.norvovio.etube.feature.utils.component.ItemSongs

/**
 * The body of the detail page: a header chosen by the page type, then the songs, a not-found row when there are
 * none, a loading row while the next page loads, and for a new playlist the recommended videos to add to it.
 */
@Composable
fun ChildDetailView(
    detailViewModel: DetailViewModel,
    myLibraryViewModel: MyLibraryViewModel,
    playerViewModel: PlayerViewModel,
    sharedViewModel: SharedViewModel,
    typeView: ViewType,
    playlistModel: PlaylistModel,
    favouriteAlbum: (Boolean, PlaylistModel) -> Unit,
    onClickSongs: (VideoModel) -> Unit,
    onShuffle: () -> Unit,
    onShare: () -> Unit,
    onPlayAll: () -> Unit,
    onAddToPlaylist: (String, VideoModel) -> Unit,
    onNavigationDetailAlbum: (PlaylistModel) -> Unit,
    toast: (String, Boolean) -> Unit,
    maxWidth: Dp
) {
    // Five view types count as artist pages; they get the artist header and the albums row below
    // it.
    val isArtist = typeView == ViewType.SEARCH_ARTISTS || typeView == ViewType.EXPLORE_ARTIST ||
            typeView == ViewType.LIBRARY_ARTISTS || typeView == ViewType.ARTIST_ALBUMS || typeView == ViewType.ARTIST_CHANNEL
    // Lists the user builds or the app records (liked songs, recent plays and a new playlist)
    // share one header.
    val isOwnList = typeView == ViewType.LIKE_SONG || typeView == ViewType.RECENT_PLAY || typeView == ViewType.NEW_PLAYLIST
    // Only the album/playlist pages fetched through DetailData have further pages.
    val isPaged = !isArtist && !isOwnList && typeView != ViewType.LIBRARY_PLAYLIST && typeView != ViewType.GLOBAL_ALBUMS

    // The paging watcher and the LazyColumn must use this same state object, or the watcher would
    // read a list that never scrolls.
    val listState = detailViewModel.listStateDetailAlbum
    if (isPaged) {
        // Keyed on the state object, so the collector starts once and keeps running across
        // recompositions until the list state changes or the page leaves the composition.
        LaunchedEffect(listState) {
            snapshotFlow { listState.layoutInfo }.collect { layoutInfo ->
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // totalItemsCount counts every row, including the header, the extra rows and the
                // trailing spacer. Example: with 20 rows in total, the trigger fires once index 18
                // is visible. When nothing is visible the index falls back to 0, which fires only
                // for lists of two rows or fewer. A true isLoadMoreAlbums blocks repeats, and so
                // does a true isNoMoreItemsAlbums. An empty listLoadMoreAlbums blocks paging
                // entirely.
                if (lastVisibleIndex >= layoutInfo.totalItemsCount - 2 && !detailViewModel.isLoadMoreAlbums &&
                    !detailViewModel.isNoMoreItemsAlbums && detailViewModel.listLoadMoreAlbums.isNotEmpty()
                ) {
                    // Set here, before loadMore, so the next layout change already sees it and
                    // does not start a second load.
                    detailViewModel.isLoadMoreAlbums = true
                    detailViewModel.loadMore()
                }
            }
        }
    }

    // Liked songs are loaded by the library view model, so the page reads its state from there.
    val likedSongs = myLibraryViewModel.libraryLikedSongsUiState
    // LIKE_SONG keeps DetailViewModel's other fields but swaps in loading, success and the song
    // list from the library state.
    val state = when (typeView) {
        ViewType.RECENT_PLAY -> playerViewModel.detailUiState
        ViewType.LIKE_SONG -> detailViewModel.detailUiState.copy(
            loading = likedSongs.loading,
            success = likedSongs.success,
            listVideos = likedSongs.listSongs
        )
        else -> detailViewModel.detailUiState
    }
    // Runs during composition and copies only when the counts differ, which keeps it from
    // reassigning on every recomposition.
    if (typeView == ViewType.LIKE_SONG && detailViewModel.listLoadMoreAlbums.size != likedSongs.listSongs.size) {
        // Play all and Shuffle read listLoadMoreAlbums.
        detailViewModel.listLoadMoreAlbums = likedSongs.listSongs.toMutableList()
    }

    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            when {
                // The artist header's sheet callback wraps its value as Pair(0, it) before opening
                // a sheet.
                isArtist -> HeaderDetailsArtists(
                    playerViewModel,
                    detailViewModel,
                    playlistModel,
                    favouriteAlbum,
                    { sharedViewModel.addOpenBottomSheet(Pair(0, it)) },
                    onPlayAll
                )

                typeView == ViewType.LIBRARY_PLAYLIST -> HeaderDetailsPlaylist(
                    myLibraryViewModel,
                    detailViewModel,
                    playlistModel,
                    onShuffle,
                    onPlayAll
                ) { sharedViewModel.addOpenBottomSheet(it) }

                isOwnList -> HeaderDetailsLikeSong(
                    typeView,
                    detailViewModel,
                    playerViewModel,
                    playlistModel,
                    onShuffle,
                    onShare,
                    onPlayAll
                )

                else -> HeaderDetailsAlbums(
                    playerViewModel,
                    detailViewModel,
                    playlistModel,
                    favouriteAlbum,
                    onShuffle,
                    onShare,
                    onPlayAll
                )
            }
        }
        // An artist's albums, each opening its own detail page.
        if (isArtist && detailViewModel.detailAlbumUiState.listAlbum.isNotEmpty()) {
            item {
                Text(
                    text = stringResource(R.string.ALBUMS),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
                )
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    items(detailViewModel.detailAlbumUiState.listAlbum) { album ->
                        ItemPlaylist(
                            playlistModel = album,
                            onClick = { onNavigationDetailAlbum(album) },
                            modifier = Modifier.width(150.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        // The not-found row shows whenever loading is not true, so a null loading flag with an
        // empty list also shows it. While loading, items over an empty list adds nothing.
        if (state.loading != true && state.listVideos.isEmpty()) {
            item(content = ChildDetailViewLambda1)
        } else {
            items(state.listVideos) { video ->
                ItemSongs(
                    type = typeView,
                    videoModel = video,
                    // A user playlist's songs open sheet type 6, which offers "Remove from playlist".
                    addToQueue = typeView == ViewType.LIBRARY_PLAYLIST,
                    onClick = { onClickSongs(video) },
                    onPlaylistAction = { pair -> sharedViewModel.addOpenBottomSheet(pair) },
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }
        }
        // Shown for as long as isLoadMoreAlbums stays true, and only on paged types.
        if (isPaged && detailViewModel.isLoadMoreAlbums) {
            item(content = ChildDetailViewLambda2)
        }
        // A new playlist suggests videos; the add icon puts one into this playlist.
        if (typeView == ViewType.NEW_PLAYLIST) {
            val recommend = detailViewModel.recommendUiState.listVideoRecommend
            if (recommend.isNotEmpty()) {
                item {
                    Text(
                        text = stringResource(R.string.ETUBE_RECOMMEND),
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
                    )
                }
                // Recommended rows reuse ItemSongs but route the playlist action to
                // onAddToPlaylist with this playlist's id instead of opening a sheet.
                items(recommend) { video ->
                    ItemSongs(
                        type = typeView,
                        videoModel = video,
                        onClick = { onClickSongs(video) },
                        onPlaylistAction = { onAddToPlaylist(playlistModel.id ?: "", video) },
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                }
            }
        }
        // A bottom spacer whose height is the passed maxWidth, a Dp used here as a height, so the
        // last rows can scroll up past the bottom edge.
        item { Spacer(modifier = Modifier.height(maxWidth)) }
    }
}
