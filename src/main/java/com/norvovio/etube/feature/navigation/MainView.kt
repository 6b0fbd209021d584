/*
 * Builds the main screen: a navigation host for the tab screens, with a mini player on top that
 * the user can drag or tap to open full size. A MotionLayout scene draws both, and its progress
 * follows a swipeable state. The composable collects the video controller's UI state and the back
 * stack. It creates the screen view models through Hilt and passes them to the nav graph, the
 * player views and the bottom bar. While a login session exists it re-checks purchase status, and
 * it re-runs ad setup whenever the purchase flag changes. After the layout, a local handler turns
 * the row picked in the "more" sheet into view model calls, and flags in the shared, library and
 * player view models decide which sheets and which login dialog appear.
 */
package com.norvovio.etube.feature.navigation

import android.app.Application
import android.util.Base64
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Forward30
import androidx.compose.material.icons.filled.Forward5
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Replay30
import androidx.compose.material.icons.filled.Replay5
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norvovio.etube.R
import com.norvovio.etube.ads.ApplovinManager
import com.norvovio.etube.ads.admob.InterAdsConfig
import com.norvovio.etube.core.data.service.VideoControllerImpl
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.core.other.PlayerState
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.AccountViewModel
import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels
import com.norvovio.etube.feature.screen.mylibrary.component.ModalBottomSheetCreate
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.view.CollapsePlayer
import com.norvovio.etube.feature.screen.player.view.ExpandPlayer
import com.norvovio.etube.feature.screen.player.view.TopBarPlayer
import com.norvovio.etube.feature.screen.player.view.VideoPlayer
import com.norvovio.etube.feature.screen.player.event.PlayerEvent
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.screen.premium.view.activityFreeMemberViewModel
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.theme.Dark1
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.utils.component.AlertDialogCustom
import com.norvovio.etube.feature.utils.component.ModalBottomSheetDelete
import com.norvovio.etube.feature.utils.component.ModalBottomSheetMore
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.net.URLEncoder
import kotlin.math.max
import kotlin.math.min

/**
 * Creates a second NavHostController for the tab screens, separate from navControllerEtube, which
 * keeps handling routes such as "login" and "addplaylist". rememberNavController keeps the same
 * controller across recompositions, so the tab back stack survives until MainView leaves
 * composition.
 */
@Composable
fun MainView(
    navControllerEtube: NavController,
    sharedViewModel: SharedViewModel,
    videoControllerImpl: VideoControllerImpl,
    mainProfileViewModel: MainProfileViewModel
) {
    val navControllerMain = rememberNavController()
    MainNavHost(
        navControllerEtube,
        navControllerMain,
        sharedViewModel,
        videoControllerImpl,
        mainProfileViewModel
    )
}

/**
 * Composes the tab NavHost, the player views and the bottom bar inside one MotionLayout, then
 * shows the sheets and the dialog outside it so they draw above the whole layout.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMotionApi::class)
@Composable
fun MainNavHost(
    navControllerEtube: NavController,
    navControllerMain: NavHostController,
    sharedViewModel: SharedViewModel,
    videoControllerImpl: VideoControllerImpl,
    mainProfileViewModel: MainProfileViewModel
) {
    val context = LocalContext.current
    // Starts as null until the first back stack entry is emitted, so currentRoute is null on the
    // first frame and no bottom bar item counts as selected then.
    val navBackStackEntry by navControllerMain.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoute = navBackStackEntry?.destination?.route
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // The screen height in dp is converted to pixels and then 400 pixels are subtracted, so the
    // result is in pixels. Example: 800 dp at density 2.75 gives 2200 px, minus 400, which is 1800
    // px of drag travel.
    val swipeHeight = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() } - 400
    // remember reads the raw resource only once for as long as this composable stays composed, so
    // recompositions do not reopen the file. MotionScene then parses the text on each composition.
    val motionScene = remember {
        String(context.resources.openRawResource(R.raw.motion_scene).readBytes())
    }
    val swipeableState = rememberSwipeableState(initialValue = 0)
    // State 0 is the collapsed player, state 1 the player expanded upwards
    val anchors = mapOf(0f to 0, -swipeHeight to 1)
    // An upward drag gives a negative offset, so dividing by -swipeHeight gives a positive
    // fraction, which is then clamped to the range 0 to 1. Example: an offset of -900 with a
    // swipeHeight of 1800 gives 0.5. Any overshoot past either anchor stays at 0 or 1.
    val motionProgress = max(min(swipeableState.offset.value / -swipeHeight, 1f), 0f)
    // Each hiltViewModel call is scoped to the current LocalViewModelStoreOwner, not to the inner
    // NavHost. The tab screens therefore get these same instances through MainNavGraph, rather
    // than each creating its own.
    val searchViewModel = hiltViewModel<SearchViewModel>()
    val exploreViewModels = hiltViewModel<ExploreViewModels>()
    val myLibraryViewModel = hiltViewModel<MyLibraryViewModel>()
    val accountViewModel = hiltViewModel<AccountViewModel>()
    val playerViewModel = hiltViewModel<PlayerViewModel>()
    // The activity's instance, the one ETubeNavHost's app-open ad gate reads.
    val freeMemberViewModel: FreeMemberViewModel = activityFreeMemberViewModel()

    // Recomposes this whole composable whenever the controller publishes new state, including
    // position updates, which also refreshes the seek lambdas below.
    val videoControllerUiState by videoControllerImpl.videoControllerUiState.collectAsState()

    // The effect only exists while a session exists. If the session becomes null, the effect
    // leaves composition and is cancelled.
    if (sharedViewModel.loginSessionImpl.loginSession != null) {
        // Keyed on both loading flags. Setting them to false below restarts the effect one more
        // time, but the guard on the next line then fails, so the purchase check does not run
        // twice.
        LaunchedEffect(freeMemberViewModel.isLoading, sharedViewModel.isLoadingPremium) {
            if (freeMemberViewModel.isLoading || sharedViewModel.isLoadingPremium) {
                // The purchase check runs before the flags are cleared. The flags are reset only
                // after it returns.
                freeMemberViewModel.checkPurchaseStatus()
                if (sharedViewModel.isLoadingPremium) {
                    sharedViewModel.isLoadingPremium = false
                }
                if (freeMemberViewModel.isLoading) {
                    freeMemberViewModel.isLoading = false
                }
                // isReset only ever goes from false to true in this composable.
                if (!freeMemberViewModel.isReset) {
                    freeMemberViewModel.isReset = true
                }
            }
        }
    }

    // Runs on first composition and again each time isPurchased changes, so ad setup gets the
    // current purchase state. The cast requires freeMemberViewModel.context to be the Application
    // instance, or this throws.
    LaunchedEffect(freeMemberViewModel.isPurchased) {
        ApplovinManager.getInstance(freeMemberViewModel.context)
        InterAdsConfig.initialize(
            freeMemberViewModel.context as Application,
            freeMemberViewModel.isPurchased
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Dark1)
    ) {
        // MotionLayout places each child by its layoutId, which is matched against the constraint
        // sets in the scene text. progress blends the start set (0) and the end set (1) frame by
        // frame as the user drags.
        MotionLayout(
            motionScene = MotionScene(content = motionScene),
            progress = motionProgress,
            modifier = Modifier.fillMaxSize()
        ) {
            // Bottom padding of the screens, larger while a video is loaded
            val paddingBottom = if (videoControllerUiState.currentVideo != null) 90.dp else 10.dp

            // Alpha is max(1 - min(2p, 1), 0.7), where p is the progress. At p = 0 the screens are
            // fully opaque. By p = 0.15 alpha reaches 0.7, and it stays at 0.7 for the rest of the
            // drag, so the tabs never vanish behind the player.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(max(1f - min(motionProgress * 2, 1f), 0.7f))
                    .fillMaxWidth()
                    .background(color = Dark1)
                    .layoutId("videoColumn")
            ) {
                // Enter transitions are disabled, so switching tabs swaps screens at once. The
                // graph starts on the Explore route.
                NavHost(
                    navController = navControllerMain,
                    startDestination = BottomNav.EXPLORE.route,
                    modifier = Modifier.fillMaxSize(),
                    enterTransition = { EnterTransition.None },
                    popEnterTransition = { EnterTransition.None }
                ) {
                    // MainNavGraph returns a function that takes the NavGraphBuilder. Invoking it
                    // with this registers every tab destination in this host.
                    MainNavGraph(
                        searchViewModel,
                        navControllerMain,
                        playerViewModel,
                        sharedViewModel,
                        paddingBottom,
                        exploreViewModels,
                        myLibraryViewModel,
                        navControllerEtube,
                        accountViewModel,
                        freeMemberViewModel,
                        mainProfileViewModel
                    ).invoke(this)
                }
            }

            // The player views are composed only while a video is loaded. swipeableState is
            // remembered outside this block, so it keeps its expanded or collapsed value when the
            // views leave and return.
            if (videoControllerUiState.currentVideo != null) {
                val isPlaying = videoControllerUiState.playerState == PlayerState.PLAYING
                // Three pages. The tab callback passed to VideoPlayer treats page 0 as audio and
                // the other pages as video.
                val pagerState = rememberPagerState(pageCount = { 3 })

                // The tab predicate compares against the view model's selected index. A tab click
                // animates the pager, and the collapse action animates the swipe state back to
                // anchor 0. Its alpha follows progress, so the bar is invisible while collapsed.
                TopBarPlayer(
                    { playerViewModel.selectedTabIndex == it },
                    { page -> scope.launch { pagerState.animateScrollToPage(page) } },
                    sharedViewModel.orientationScreen,
                    playerViewModel.videoPlay ?: VideoModel(),
                    { sharedViewModel.openBottomSheet = it },
                    { scope.launch { swipeableState.animateTo(0) } },
                    Modifier
                        .fillMaxWidth()
                        .alpha(min(motionProgress, 1f))
                        .layoutId("topBar")
                )

                // The last played entry counts as a previous video only if it exists and is not
                // equal to a default VideoModel(). VideoModel is a data class, since copy is used
                // on it, so a placeholder built with default values compares equal and is treated
                // as absent.
                val hasPrevious = playerViewModel.listPlayedVideos.lastOrNull() != null &&
                        playerViewModel.listPlayedVideos.lastOrNull() != VideoModel()
                // Same rule as hasPrevious, applied to the head of the ready-to-play list.
                val hasNext = playerViewModel.listVideosReadyPlay.firstOrNull() != null &&
                        playerViewModel.listVideosReadyPlay.firstOrNull() != VideoModel()
                // Only the values 5 and 10 get matching icons; any other value shows the 30 icon.
                // The seek lambdas below use the raw value, so, for example, an intRewind of 15
                // shows Replay30 but seeks 15000 ms.
                val rewindIcon = when (playerViewModel.loginSessionImpl.intRewind) {
                    5 -> Icons.Filled.Replay5
                    10 -> Icons.Filled.Replay10
                    else -> Icons.Filled.Replay30
                }
                val forwardIcon = when (playerViewModel.loginSessionImpl.intRewind) {
                    5 -> Icons.Filled.Forward5
                    10 -> Icons.Filled.Forward10
                    else -> Icons.Filled.Forward30
                }
                val isExpanded = swipeableState.currentValue == 1
                // A tap expands the player. The swipe is disabled while orientationScreen is true.
                // FractionalThreshold(0.3f) means a release past 30% of the distance between
                // anchors settles on the next anchor. Example: with 1800 px of travel, a 540 px
                // drag upward is enough to expand.
                val thumbnailModifier = Modifier
                    .clickable { scope.launch { swipeableState.animateTo(1) } }
                    .alpha(1f)
                    .zIndex(1f)
                    .swipeable(
                        state = swipeableState,
                        anchors = anchors,
                        orientation = Orientation.Vertical,
                        enabled = !sharedViewModel.orientationScreen,
                        thresholds = { _, _ -> FractionalThreshold(0.3f) }
                    )
                    .background(
                        color = if (swipeableState.currentValue == 1) Dark1 else Dark2,
                        shape = if (swipeableState.currentValue == 1) {
                            // When expanded, the thumbnail spans the full width, so its corners
                            // are square.
                            RoundedCornerShape(topStart = 0.dp, bottomStart = 0.dp)
                        } else {
                            // When collapsed, only the left corners are rounded. The details strip
                            // rounds only its right corners, so the two together look like one
                            // rounded bar.
                            RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp)
                        }
                    )
                    .layoutId("thumbnail")

                // The seek lambda converts the slider value to Long milliseconds. The play/pause
                // drawable and the click handler both follow isPlaying, which is recomputed from
                // the controller's playerState.
                VideoPlayer(
                    pagerState,
                    playerViewModel,
                    sharedViewModel,
                    sharedViewModel.orientationScreen,
                    { sharedViewModel.orientationScreen = !sharedViewModel.orientationScreen },
                    playerViewModel.videoPlay?.thumbnail ?: "",
                    videoControllerUiState,
                    PlayPauseClick(playerViewModel, isPlaying),
                    videoControllerUiState.currentPosition,
                    videoControllerUiState.totalDuration,
                    { playerViewModel.onEvent(PlayerEvent.SeekSongToPosition(it.toLong())) },
                    if (isPlaying) R.drawable.ic_play_player else R.drawable.ic_pause_player,
                    hasPrevious,
                    hasNext,
                    { playerViewModel.onEvent(PlayerEvent.SkipToPreviousSong) },
                    { playerViewModel.onEvent(PlayerEvent.SkipToNextSong) },
                    rewindIcon,
                    forwardIcon,
                    {
                        // Multiplying by 1000L turns the seconds setting into Long milliseconds.
                        // Example: a position of 42000 with intRewind 10 seeks to 32000.
                        playerViewModel.onEvent(PlayerEvent.SeekSongToPosition(
                            videoControllerUiState.currentPosition - playerViewModel.loginSessionImpl.intRewind * 1000L
                        ))
                    },
                    {
                        // Example: a position of 42000 with intRewind 10 seeks to 52000.
                        playerViewModel.onEvent(PlayerEvent.SeekSongToPosition(
                            videoControllerUiState.currentPosition + playerViewModel.loginSessionImpl.intRewind * 1000L
                        ))
                    },
                    { page ->
                        // Page 0 plays the audio stream, the others the quality last chosen;
                        // playback resumes where it was (as TabSelectedCallback did).
                        if (playerViewModel.videoPlay != null) {
                            // The position is captured before launching, because the coroutine
                            // swaps the media item and then resumes from this saved value, not
                            // from a position the new item would report.
                            playerViewModel.currentPositionVideo = videoControllerUiState.currentPosition
                            scope.launch {
                                // The steps run in order: rebuild the link for the chosen stream,
                                // replace videoPlay, queue it as the media item, then play from
                                // the saved position. Playing before adding the item would start
                                // the old stream.
                                playerViewModel.videoPlay = playerViewModel.videoPlay?.copy(
                                    link = playerViewModel.chooseQuantityVideo(if (page == 0) "Audio" else playerViewModel.iChooseQuality)
                                )
                                playerViewModel.addMediaItem(playerViewModel.videoPlay ?: VideoModel())
                                playerViewModel.playVideo(playerViewModel.currentPositionVideo)
                            }
                        }
                    },
                    isExpanded,
                    thumbnailModifier
                )

                // The swipe here is always enabled, unlike the thumbnail's. The last modifier's
                // alpha is 1 - min(2p, 1), so at p = 0.25 it is 0.5, and from p = 0.5 onward the
                // details are invisible.
                CollapsePlayer(
                    playerViewModel.videoPlay?.title ?: "No title",
                    playerViewModel.videoPlay?.content ?: "No subtitle",
                    if (isPlaying) Int.MAX_VALUE else 0,
                    if (isPlaying) R.drawable.ic_play else R.drawable.ic_pause,
                    PlayPauseClick(playerViewModel, isPlaying),
                    Modifier
                        .clickable { scope.launch { swipeableState.animateTo(1) } }
                        .alpha(1f)
                        .zIndex(1f)
                        .swipeable(
                            state = swipeableState,
                            anchors = anchors,
                            orientation = Orientation.Vertical,
                            enabled = true,
                            thresholds = { _, _ -> FractionalThreshold(0.3f) }
                        )
                        .background(
                            color = if (swipeableState.currentValue == 1) Dark1 else Dark2,
                            shape = RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp)
                        )
                        .layoutId("details"),
                    Modifier.alpha(1f - min(motionProgress * 2, 1f))
                )

                // The create callback sets openBottomSheetCreate to 1, which opens
                // ModalBottomSheetCreate below in create mode; the value 2 is set by the edit path
                // in the sheet handler. The second modifier makes the expanded header draggable,
                // so the user can swipe it back down.
                ExpandPlayer(
                    freeMemberViewModel.isPurchased,
                    playerViewModel.videoPlay ?: VideoModel(),
                    playerViewModel.listVideosReadyPlay,
                    playerViewModel::playVideo,
                    sharedViewModel,
                    playerViewModel,
                    freeMemberViewModel,
                    videoControllerUiState,
                    { myLibraryViewModel.openBottomSheetCreate = 1 },
                    { playerViewModel.addPlayingQueue(it) },
                    Modifier
                        .zIndex(1f)
                        .layoutId("content"),
                    Modifier
                        .alpha(min(motionProgress, 1f))
                        .swipeable(
                            state = swipeableState,
                            anchors = anchors,
                            orientation = Orientation.Vertical,
                            enabled = true,
                            thresholds = { _, _ -> FractionalThreshold(0.3f) }
                        ),
                    Modifier.alpha(min(motionProgress, 1f))
                )
            }

            // The first argument is true while the user has not purchased. The route is pushed
            // only when it differs from currentRoute, so tapping the current tab does nothing. Any
            // open sheet is closed before navigating.
            MainNavigationBar(
                !freeMemberViewModel.isPurchased,
                { route -> currentRoute == route.route },
                { route ->
                    if (currentRoute != route.route) {
                        sharedViewModel.closeBottomSheet()
                        navControllerMain.navigate(route.route)
                    }
                },
                Modifier
                    .fillMaxWidth()
                    .zIndex(1f)
                    .layoutId("navigationBar")
            )
        }
    }

    // Handles the action picked in the "more" bottom sheet; the pair holds the sheet type and its playlist
    fun evenItemModalBottomSheet(openBottomSheet: Pair<Int, PlaylistModel>?, index: Int, isLiked: Boolean) {
        // With no sheet open there is nothing to act on, so the call does nothing.
        if (openBottomSheet == null) return
        val playlist = openBottomSheet.second
        // first selects the menu type and index is the row the user tapped. Any pair of type and
        // index not listed here is ignored.
        when (openBottomSheet.first) {
            0 -> when (index) {
                0 -> {
                    // Sets editPlaylist before opening the sheet in mode 2, so that onUpdate finds
                    // the playlist. The text field is pre-filled with the current title, or with
                    // an empty string if the title is null.
                    myLibraryViewModel.editPlaylist = playlist
                    myLibraryViewModel.openBottomSheetCreate = 2
                    myLibraryViewModel.addTextField(playlist.title ?: "")
                }
                // Setting this flag hides the "more" sheet and shows the delete sheet, because the
                // two show conditions below differ only in this flag. openBottomSheet stays set,
                // so the delete sheet can still read the playlist.
                2 -> myLibraryViewModel.deletePlaylist = true
            }

            1 -> if (index == 1) myLibraryViewModel.deleteFollowedApi(playlist)

            // Same removal as type 1, with an extra argument of 1 passed for type 2.
            2 -> if (index == 1) myLibraryViewModel.deleteFollowedApi(playlist, 1)

            3 -> when (index) {
                // Maps playlist fields onto a VideoModel for the queue: youtubeID becomes videoId
                // and description becomes content.
                3 -> playerViewModel.addPlayingQueue(
                    VideoModel(
                        title = playlist.title,
                        type = playlist.type,
                        videoId = playlist.youtubeID,
                        content = playlist.description,
                        time = playlist.time,
                        thumbnail = playlist.thumbnail
                    )
                )

                // isLiked comes from the sheet and decides whether to post a like or delete it.
                // Null fields are sent as empty strings.
                7 -> if (!isLiked) {
                    playerViewModel.postLikeSongApi(
                        playlist.youtubeID ?: "",
                        playlist.type.toString(),
                        playlist.title ?: "",
                        playlist.description ?: "",
                        playlist.thumbnail ?: ""
                    )
                } else {
                    playerViewModel.deleteLikeSongApi(playlist.youtubeID ?: "")
                    val detailUiState = sharedViewModel.detailViewModel?.detailUiState
                    if (detailUiState != null) {
                        // An empty list stays empty. Otherwise, entries whose videoId equals the
                        // playlist id are dropped. Example: videos A, B and C, with youtubeID B,
                        // leave A and C. If youtubeID is null, the entries with a null videoId are
                        // dropped instead.
                        val listVideos = detailUiState.listVideos.takeIf { it.isNotEmpty() }?.let { videos ->
                            val youtubeID = playlist.youtubeID
                            videos.filter { it.videoId != youtubeID }
                        } ?: emptyList()
                        // Replaces the detail state so the unliked video disappears from the open
                        // list without reloading it.
                        sharedViewModel.detailViewModel?.detailUiState = detailUiState.copy(
                            loading = false,
                            success = true,
                            listVideos = listVideos
                        )
                    }
                }

                8 -> {
                    // The playlist is serialized to JSON, Base64-encoded with the URL-safe
                    // alphabet and no wrapping or padding, then URL-encoded, so it fits in a
                    // single route segment. If any step throws, the error is printed and
                    // navigation is skipped.
                    val encoded = try {
                        val bytes = Json.encodeToString(PlaylistModel.serializer(), playlist).toByteArray()
                        URLEncoder.encode(
                            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                            "UTF-8"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (encoded != null) {
                        // Uses the outer controller, because this route belongs to the outer
                        // graph, not to the tab host.
                        navControllerEtube.navigate("addplaylist/$encoded")
                    }
                }
            }

            // Type 5 shares the queue and like rows with type 3. Row 11 opens the timer sheet, and
            // row 8 sets a flag for the player to handle instead of navigating.
            5 -> when (index) {
                3 -> playerViewModel.addPlayingQueue(
                    VideoModel(
                        title = playlist.title,
                        type = playlist.type,
                        videoId = playlist.youtubeID,
                        content = playlist.description,
                        time = playlist.time,
                        thumbnail = playlist.thumbnail
                    )
                )

                11 -> playerViewModel.isBottomSheetTimer = true

                7 -> if (!isLiked) {
                    playerViewModel.postLikeSongApi(
                        playlist.youtubeID ?: "",
                        playlist.type.toString(),
                        playlist.title ?: "",
                        playlist.description ?: "",
                        playlist.thumbnail ?: ""
                    )
                } else {
                    playerViewModel.deleteLikeSongApi(playlist.youtubeID ?: "")
                    val detailUiState = sharedViewModel.detailViewModel?.detailUiState
                    if (detailUiState != null) {
                        val listVideos = detailUiState.listVideos.takeIf { it.isNotEmpty() }?.let { videos ->
                            val youtubeID = playlist.youtubeID
                            videos.filter { it.videoId != youtubeID }
                        } ?: emptyList()
                        sharedViewModel.detailViewModel?.detailUiState = detailUiState.copy(
                            loading = false,
                            success = true,
                            listVideos = listVideos
                        )
                    }
                }

                8 -> playerViewModel.isAddPlaylist = true
            }

            // Type 6 adds row 12, which removes the item from the playlist in the detail view. If
            // detailViewModel is null, nothing happens.
            6 -> when (index) {
                3 -> playerViewModel.addPlayingQueue(
                    VideoModel(
                        title = playlist.title,
                        type = playlist.type,
                        videoId = playlist.youtubeID,
                        content = playlist.description,
                        time = playlist.time,
                        thumbnail = playlist.thumbnail
                    )
                )

                12 -> sharedViewModel.detailViewModel?.deleteVideoPlaylistApi(playlist, sharedViewModel)

                7 -> if (!isLiked) {
                    playerViewModel.postLikeSongApi(
                        playlist.youtubeID ?: "",
                        playlist.type.toString(),
                        playlist.title ?: "",
                        playlist.description ?: "",
                        playlist.thumbnail ?: ""
                    )
                } else {
                    playerViewModel.deleteLikeSongApi(playlist.youtubeID ?: "")
                    val detailUiState = sharedViewModel.detailViewModel?.detailUiState
                    if (detailUiState != null) {
                        val listVideos = detailUiState.listVideos.takeIf { it.isNotEmpty() }?.let { videos ->
                            val youtubeID = playlist.youtubeID
                            videos.filter { it.videoId != youtubeID }
                        } ?: emptyList()
                        sharedViewModel.detailViewModel?.detailUiState = detailUiState.copy(
                            loading = false,
                            success = true,
                            listVideos = listVideos
                        )
                    }
                }

                8 -> {
                    // Same encoding and outer navigation as row 8 of type 3.
                    val encoded = try {
                        val bytes = Json.encodeToString(PlaylistModel.serializer(), playlist).toByteArray()
                        URLEncoder.encode(
                            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                            "UTF-8"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (encoded != null) {
                        navControllerEtube.navigate("addplaylist/$encoded")
                    }
                }
            }
        }
    }

    // The pair is read again when the row is tapped, not when the sheet is composed, so the
    // handler sees whatever sheet state is current at that moment.
    if (sharedViewModel.openBottomSheet?.second != null && !myLibraryViewModel.deletePlaylist) {
        ModalBottomSheetMore(
            playerViewModel,
            sharedViewModel.openBottomSheet as Pair<Int, PlaylistModel>?,
            { index, isLiked ->
                evenItemModalBottomSheet(sharedViewModel.openBottomSheet as Pair<Int, PlaylistModel>?, index, isLiked)
            },
            { sharedViewModel.closeBottomSheet() }
        )
    }

    // Confirming deletes the stored playlist, or a default PlaylistModel if none can be read.
    // Dismissing clears the delete flag first and then closes the sheet, so the "more" sheet does
    // not come back.
    if (sharedViewModel.openBottomSheet?.second != null && myLibraryViewModel.deletePlaylist) {
        ModalBottomSheetDelete(
            stringResource(R.string.DELETE_PLAYLIST),
            stringResource(R.string.ARE_YOU_SURE_TO_DELETE_THE_PLAYLIST),
            {
                myLibraryViewModel.deleteUserPlaylistApi(
                    sharedViewModel.openBottomSheet?.second as? PlaylistModel ?: PlaylistModel()
                )
            },
            {
                myLibraryViewModel.deletePlaylist = false
                sharedViewModel.closeBottomSheet()
            }
        )
    }

    // 1 means create and 2 means update. The sheet reports its own mode changes through
    // onOpenBottomSheetCreate.
    if (myLibraryViewModel.openBottomSheetCreate > 0) {
        ModalBottomSheetCreate(
            txtNewPlaylist = myLibraryViewModel.newPlaylist,
            isError = myLibraryViewModel.isTextFieldError,
            onTextChanged = { myLibraryViewModel.newPlaylist = it },
            onClearText = { myLibraryViewModel.clearTextField() },
            onErrorChanged = { myLibraryViewModel.isTextFieldError = it },
            buttonUiSate = myLibraryViewModel.buttonUiState,
            onCreate = {
                myLibraryViewModel.postAddPlaylistApi(it)
            },
            onUpdate = {
                val editPlaylist = myLibraryViewModel.editPlaylist
                if (editPlaylist != null) {
                    // Updates need the playlist stored by the edit path. Without it, the update is
                    // not sent.
                    myLibraryViewModel.putUserPlaylistApi(editPlaylist, it)
                } else {
                    sharedViewModel.showToast("Update playlist fail", false)
                }
            },
            onCreateSuccess = { playlist ->
                sharedViewModel.showToast("Add playlist success", true)
                val encoded = try {
                    // Same JSON, Base64 and URL encoding as the sheet handler uses.
                    val bytes = Json.encodeToString(PlaylistModel.serializer(), playlist).toByteArray()
                    URLEncoder.encode(
                        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                        "UTF-8"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (encoded != null) {
                    // Unlike the add-to-playlist route, this route goes to the tab controller,
                    // into the explore screen with the new-playlist view type and the encoded
                    // playlist.
                    navControllerMain.navigate("explore/${ViewType.toInt(ViewType.NEW_PLAYLIST)}/$encoded")
                }
            },
            onUpdateSuccess = { playlist ->
                sharedViewModel.showToast("Update playlist success", true)
                myLibraryViewModel.editPlaylist = null
                myLibraryViewModel.titleUpdatePlaylist = playlist.title ?: ""
                myLibraryViewModel.clearTextField()
            },
            openBottomSheetCreate = myLibraryViewModel.openBottomSheetCreate,
            onOpenBottomSheetCreate = { myLibraryViewModel.openBottomSheetCreate = it },
            onToast = { text, isSuccess ->
                sharedViewModel.showToast(text, isSuccess)
            }
        )
    }

    // Both actions clear the flag so the dialog closes. Confirming also opens the login route on
    // the outer controller.
    if (playerViewModel.isSignInAsGuess) {
        AlertDialogCustom(
            title = stringResource(R.string.LOGIN_REQUIRED),
            subtitle = stringResource(R.string.YOU_HAVE_TO_SIGN_IN),
            onClick = {
                playerViewModel.isSignInAsGuess = false
                navControllerEtube.navigate("login")
            },
            onDismissRequest = {
                playerViewModel.isSignInAsGuess = false
            }
        )
    }
}
