/*
 * Shows one of three kinds of screen for an explore route, chosen by typeView: the Explore home, a
 * see-all list, or a playlist detail screen. It also turns taps into playback or navigation. On
 * the Explore home a LaunchedEffect spreads several view-model fetches over delays and clears
 * isLoadingExplore at the end, so the batch runs once each time the flag is set. See-all and
 * detail screens sit inside CheckInternetView and get their own Hilt view models; the detail one
 * is also stored on sharedViewModel. Navigation helpers build "explore/<type int>/<arg>" routes,
 * where arg is either the placeholder "a" or a playlist from encodePlaylistModel, and the ones
 * carrying a playlist show an interstitial first.
 */
package com.norvovio.etube.feature.screen.explore.view

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.ads.admob.InterAdsConfig
import com.norvovio.etube.core.internet.CheckInternetView
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.details.view.DetailView
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.utils.other.debounce
import com.norvovio.etube.feature.utils.other.requestIgnoreBatteryOptimizations
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import java.net.URLEncoder

@Composable
fun ExploreMain(
    navControllerMain: NavController,
    exploreViewModels: ExploreViewModels,
    myLibraryViewModel: MyLibraryViewModel,
    playerViewModel: PlayerViewModel,
    typeView: ViewType = ViewType.EXPLORE,
    playlistModel: PlaylistModel = PlaylistModel(),
    sharedViewModel: SharedViewModel,
    reloadLibrary: () -> Unit,
    bottom: Dp
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    when (typeView) {
        ViewType.EXPLORE -> {
            // Keyed on both flags, so a recomposition that sees either value changed cancels any
            // running pass and starts a new one.
            LaunchedEffect(exploreViewModels.isLoadingExplore, sharedViewModel.isLoadingLibrary) {
                if (exploreViewModels.isLoadingExplore) {
                    // Three requests go out after 300 ms, the home feed 1 s later and the global
                    // chart 2 s after that, plus whatever time the calls themselves take.
                    delay(300)

                    exploreViewModels.getDataPodcast()
                    exploreViewModels.getArtistPopularApi(page = "1")
                    exploreViewModels.getKeywordHashtagApi()

                    delay(1000)

                    // Language and region are fixed to "en" and "US" here.
                    exploreViewModels.getDataHome(hl = "en", gl = "US")
                }

                // Recent videos are fetched only when there is a login session, and also when just
                // the library flag is set, so a library reload refreshes them without repeating
                // the explore batch.
                if ((exploreViewModels.isLoadingExplore || sharedViewModel.isLoadingLibrary) && exploreViewModels.loginSessionImpl.loginSession != null) {
                    playerViewModel.getRecentlyVideoApi()
                }

                if (exploreViewModels.isLoadingExplore) {
                    delay(2000)

                    exploreViewModels.getGlobalChartApi()

                    // Cleared only as the last step; if the effect is cancelled during a delay,
                    // the flag stays true and the next run repeats the whole batch.
                    exploreViewModels.isLoadingExplore = false
                }
            }

            // Runs during composition, not in an effect; the flag is cleared before the request so
            // later recompositions do not ask again.
            if (exploreViewModels.isLoadingIgnoringBattery)
            {
                exploreViewModels.isLoadingIgnoringBattery = false

                requestIgnoreBatteryOptimizations(context)
            }

            ExploreView(
                sharedViewModel,
                playerViewModel,
                exploreViewModels,
                { item -> playVideo(playerViewModel, item) },
                { playlist -> openPlaylistFromExplore(playlist, navControllerMain) },
                { playlist -> openPlaylistFromSeeAll(playlist, navControllerMain) },
                { openSongs(navControllerMain) },
                { openSeeAllArtists(navControllerMain) },
                { openRecentPlay(navControllerMain) },
                { playlist -> openGlobalAlbums(playlist, navControllerMain) },
                bottom,
                navControllerMain
            )
        }
        ViewType.SONG, ViewType.SEE_ALL_ARTISTS, ViewType.SEE_ALL_PLAYLISTS, ViewType.SEE_ALL_VIDEOS, ViewType.LIVE, ViewType.PLAYER, ViewType.EXPLORE_CHART, ViewType.RECOMMEND, ViewType.SEE_ALL_CHANNELS, ViewType.SEE_ALL_PODCASTS -> {
            CheckInternetView({}, isConnected = NetworkState.isConnected) {
                // A separate view model serves all ten see-all style types listed above.
                val seeAllViewModel: SeeAllViewModel = hiltViewModel()
                // Runs once each time this content enters composition: paging restarts at page 1
                // and the old list is emptied, but only the artists type starts a fetch here.
                LaunchedEffect(Unit) {
                    seeAllViewModel.page = 1
                    seeAllViewModel.isLoadMore = false
                    seeAllViewModel.isNoMoreItems = false
                    seeAllViewModel.listLoadMoreVideos.clear()

                    if (typeView == ViewType.SEE_ALL_ARTISTS) {
                        seeAllViewModel.getArtistPopularApi(page = "1")
                    }
                }

                // Only SONG and SEE_ALL_ARTISTS have a title; every other type passes an empty
                // string.
                val viewTitle = when (typeView) {
                    ViewType.SONG -> stringResource(R.string.FEATURED_PODCAST_RADIO)
                    ViewType.SEE_ALL_ARTISTS -> stringResource(R.string.ARTISTS)
                    else -> ""
                }
                SeeAllView(
                    typeView,
                    viewTitle,
                    seeAllViewModel,
                    { query ->
                        seeAllViewModel.txtQuery = query
                        seeAllViewModel.isActive = true
                        // Whatever the see-all type, a submitted search goes through
                        // getArtistPopularApi with the typed query, then focus and keyboard are
                        // dropped.
                        seeAllViewModel.getArtistPopularApi(1, "1", query)
                        seeAllViewModel.isFocused = false
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                    { playlist -> openPlaylistFromSeeAll(playlist, navControllerMain) },
                    { onBack(navControllerMain) },
                    bottom
                )
            }
        }
        else -> {
            CheckInternetView({}, isConnected = NetworkState.isConnected) {
                val _detailViewModel: DetailViewModel = hiltViewModel()
                // The detail view model is exposed through sharedViewModel and replaced on each
                // composition of this branch.
                sharedViewModel.detailViewModel = _detailViewModel

                DetailView(
                    typeView,
                    playlistModel,
                    myLibraryViewModel,
                    _detailViewModel,
                    playerViewModel,
                    sharedViewModel,
                    { isLiked, playlist ->
                        if (isLiked) {
                            // A null youtubeID is passed as an empty string; reloadLibrary runs
                            // after either the like or the unlike call.
                            playerViewModel.deleteLikePlaylistApi(playlist.youtubeID ?: "")
                        } else {
                            playerViewModel.postLikePlaylistApi(playlist)
                        }
                        reloadLibrary()
                    },
                    { video -> queueVideo(playerViewModel, video) },
                    { item ->
                        // Filters by title, case-insensitive; the recent list comes from the player's search results
                        if (typeView == ViewType.RECENT_PLAY) {
                            // Null titles never match; the result is a new mutable list assigned
                            // to listFilterSearch, replacing any earlier filter.
                            _detailViewModel.listFilterSearch = playerViewModel.listVideoSearch
                                .filter { it.title?.contains(item, ignoreCase = true) ?: false }
                                .toMutableList()
                        } else {
                            _detailViewModel.listFilterSearch = _detailViewModel.listLoadMoreAlbums
                                .filter { it.title?.contains(item, ignoreCase = true) ?: false }
                                .toMutableList()
                        }
                    },
                    {
                        // Submitting the search marks it active and drops focus and keyboard; the
                        // filtering itself happens in the callback above.
                        _detailViewModel.isActive = true
                        _detailViewModel.isFocused = false
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                    { onBack(navControllerMain) },
                    bottom,
                    { playlist -> openDetailAlbum(playlist, navControllerMain) }
                )
            }
        }
    }
}

/**
 * Requests the up-next list and then the link data for the same video, in that order.
 */
private fun queueVideo(_playerViewModel: PlayerViewModel, videoModel: VideoModel) {
    _playerViewModel.getDataUpNext(videoModel)
    _playerViewModel.getLinkData(videoModel)
}

private fun playVideo(_playerViewModel: PlayerViewModel, videoModel: VideoModel) {
    // The debounce key includes the video id, so repeated taps are grouped per video rather than
    // across all videos.
    debounce("EXPLORE_MAIN_PLAY_VIDEO${videoModel.videoId}") { queueVideo(_playerViewModel, videoModel) }
}

// Serializes the playlist to JSON, then URL-safe Base64, then URL-encodes it for use in a route
private fun encodePlaylistModel(playlistModel: PlaylistModel): String? {
    // Any exception gives null, and every caller then skips navigation without any message to the
    // user. Without padding, a 4-byte payload becomes 6 Base64 characters instead of 8 ending in
    // "==".
    return try {
        val bytes = Json.encodeToString(PlaylistModel.serializer(), playlistModel).toByteArray(Charsets.UTF_8)
        URLEncoder.encode(Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), "UTF-8")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

private fun openSongs(_navControllerMain: NavController) {
    // "a" only fills the route's argument slot when no playlist is passed.
    _navControllerMain.navigate("explore/" + ViewType.toInt(ViewType.SONG) + "/a")
}

private fun openRecentPlay(_navControllerMain: NavController) {
    _navControllerMain.navigate("explore/" + ViewType.toInt(ViewType.RECENT_PLAY) + "/a")
}

private fun openPlaylistFromExplore(playlistModel: PlaylistModel, _navControllerMain: NavController) {
    // The ad is shown before encoding, so it can appear even when encoding fails and no navigation
    // follows.
    InterAdsConfig.showAdIfReady()

    val encodeString = encodePlaylistModel(playlistModel)
    if (encodeString != null) {
        _navControllerMain.navigate("explore/" + ViewType.toInt(ViewType.EXPLORE_ALBUM) + "/" + encodeString)
    }
}

private fun openPlaylistFromSeeAll(playlistModel: PlaylistModel, _navControllerMain: NavController) {
    InterAdsConfig.showAdIfReady()

    val encodeString = encodePlaylistModel(playlistModel)
    if (encodeString != null) {
        // Same as openPlaylistFromExplore except that the detail opens as EXPLORE_ARTIST;
        // ExploreView and SeeAllView both receive this one.
        _navControllerMain.navigate("explore/" + ViewType.toInt(ViewType.EXPLORE_ARTIST) + "/" + encodeString)
    }
}

private fun openSeeAllArtists(_navControllerMain: NavController) {
    _navControllerMain.navigate("explore/" + ViewType.toInt(ViewType.SEE_ALL_ARTISTS) + "/a")
}

private fun openGlobalAlbums(playlistModel: PlaylistModel, _navControllerMain: NavController) {
    InterAdsConfig.showAdIfReady()

    val encodeString = encodePlaylistModel(playlistModel)
    if (encodeString != null) {
        _navControllerMain.navigate("explore/" + ViewType.toInt(ViewType.GLOBAL_ALBUMS) + "/" + encodeString)
    }
}

private fun openDetailAlbum(playlistModel: PlaylistModel, _navControllerMain: NavController) {
    // The debounce covers both the ad and the navigation, keyed by one shared string for every
    // album.
    debounce("DETAIL_VIEW_ALBUM") {
        InterAdsConfig.showAdIfReady()

        val encodeString = encodePlaylistModel(playlistModel)
        if (encodeString != null) {
            _navControllerMain.navigate("explore/" + ViewType.toInt(ViewType.DETAILS_ALBUMS) + "/" + encodeString)
        }
    }
}

private fun onBack(_navControllerMain: NavController) {
    // Back is debounced under one key shared by every screen this composable shows.
    debounce("EXPLORE_MAIN_BACK") { _navControllerMain.popBackStack() }
}
