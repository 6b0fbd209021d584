/*
 * Builds the My Library screen. MyLibraryView sets up search submission and navigation callbacks,
 * then hands them to MyLibraryContent, which shows either a search field with history results or a
 * header with the library list, depending on MyLibraryViewModel.isActive. Opening a playlist,
 * album or artist serializes the chosen PlaylistModel to JSON, Base64-encodes it and URL-encodes
 * it into an "explore/{type}/{key}" route. Data loading is driven by boolean flags on
 * MyLibraryViewModel and SharedViewModel: a LaunchedEffect fetches when a flag is true and then
 * clears it.
 */
package com.norvovio.etube.feature.screen.mylibrary.view

import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.ads.admob.InterAdsConfig
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.explore.view.ViewType
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.Dark1
import com.norvovio.etube.feature.utils.component.TextFieldSearch
import kotlinx.serialization.json.Json
import java.net.URLEncoder

@Composable
fun MyLibraryView(
    navControllerMain: NavController,
    sharedViewModel: SharedViewModel,
    playerViewModel: PlayerViewModel,
    myLibraryViewModel: MyLibraryViewModel,
    listTypeLibrary: List<Pair<Int, Int>>,
    padding : Dp
) {

    // Both values are read from composition locals here so that the onSubmit lambda, which runs
    // outside composition, can still use them.
    val focusManager: FocusManager = LocalFocusManager.current
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    // The steps run in this order: the query and active flag are stored first, so the fetch reads
    // the submitted text from txtQuery. The query is added to history before the fetch. Focus and
    // the keyboard are released last, once isFocused is already false.
    val onSubmit: (String) -> Unit = {
        myLibraryViewModel.txtQuery = it
        myLibraryViewModel.isActive = true
        myLibraryViewModel.addItemHistory(it)
        myLibraryViewModel.getAllPlaylistApi(true, myLibraryViewModel.txtQuery)
        myLibraryViewModel.isFocused = false
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    // This only forwards the (Int, PlaylistModel) pair to SharedViewModel, which owns the
    // bottom-sheet requests for the screen.
    val onAddBottomSheet: (Pair<Int, PlaylistModel>) -> Unit = {
        sharedViewModel.addOpenBottomSheet(it)
    }

    MyLibraryContent(
        playerViewModel,
        myLibraryViewModel,
        sharedViewModel,
        listTypeLibrary,
        onSubmit = onSubmit,
        onNavigationExplorePlaylist = { playlist ->
            InterAdsConfig.showAdIfReady()
            val routeValue = ViewType.toInt(ViewType.LIBRARY_PLAYLIST)
            var key: String? = null
            try {
                // If serialization or any encoding step below throws, key stays null and the
                // navigate call is skipped.
                val mapValueJson = Json.encodeToString(PlaylistModel.serializer(), playlist)
                val jsonBytes = mapValueJson.toByteArray(Charsets.UTF_8)
                // URL_SAFE uses '-' and '_' in place of '+' and '/'. NO_WRAP drops line breaks,
                // and NO_PADDING drops trailing '='. For example, 4 JSON bytes give 6 characters
                // instead of 8 padded ones, so the key fits in a single path segment.
                val base64String =
                    Base64.encodeToString(jsonBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                // URLEncoder leaves letters, digits, '-' and '_' unchanged, so for this Base64
                // alphabet the encoded string normally equals base64String.
                key = URLEncoder.encode(base64String, "UTF-8")
            } catch (e: Exception) {
                // The failure is only printed. The tap then has no visible effect, apart from the
                // ad shown above.
                e.printStackTrace()
            }
            if (key != null) {
                // The route's second segment selects the view type, and the third carries the
                // encoded model that the destination must decode the same way.
                navControllerMain.navigate("explore/$routeValue/$key")
            }
        },
        onNavigationExploreAlbums = { albums ->
            InterAdsConfig.showAdIfReady()
            val routeValue = ViewType.toInt(ViewType.LIBRARY_ALBUMS)
            var key: String? = null
            try {
                // Same encoding as in onNavigationExplorePlaylist; only the route value differs.
                // Both places must stay in step with whatever decodes the key.
                val mapValueJson = Json.encodeToString(PlaylistModel.serializer(), albums)
                val jsonBytes = mapValueJson.toByteArray(Charsets.UTF_8)
                val base64String =
                    Base64.encodeToString(jsonBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                key = URLEncoder.encode(base64String, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (key != null) {
                // Navigation happens only when the whole encoding chain succeeded.
                navControllerMain.navigate("explore/$routeValue/$key")
            }
        },
        onPlaylistArtists = { artists ->
            InterAdsConfig.showAdIfReady()
            val routeValue = ViewType.toInt(ViewType.LIBRARY_ARTISTS)
            var key: String? = null
            try {
                // Same encoding again, under the library artists' route value.
                val mapValueJson = Json.encodeToString(PlaylistModel.serializer(), artists)
                val jsonBytes = mapValueJson.toByteArray(Charsets.UTF_8)
                val base64String =
                    Base64.encodeToString(jsonBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                key = URLEncoder.encode(base64String, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (key != null) {
                navControllerMain.navigate("explore/$routeValue/$key")
            }
        },
        onNavigationLikeSong = {
            InterAdsConfig.showAdIfReady()
            val routeValue = ViewType.toInt(ViewType.LIKE_SONG)
            val keyDetail = "a"
            navControllerMain.navigate("explore/$routeValue/$keyDetail")
        },
        onNavigationRecentPlay = {
            InterAdsConfig.showAdIfReady()
            val routeValue = ViewType.toInt(ViewType.RECENT_PLAY)
            val keyDetail = "a"
            navControllerMain.navigate("explore/$routeValue/$keyDetail")
        },
        onAddBottomSheet = onAddBottomSheet,
        padding = padding
    )
}


/**
 * Reads screen state straight from the view models on each composition and turns user actions into
 * writes on those view models or calls to the passed callbacks. It does no navigation itself.
 */
@Composable
private fun MyLibraryContent(
    statePlayerViewModel: PlayerViewModel,
    statMyLibraryViewModel: MyLibraryViewModel,
    sharedViewModel: SharedViewModel,
    listTypeLibrary: List<Pair<Int, Int>>,
    onSubmit:(String) -> Unit,
    onNavigationExplorePlaylist:(PlaylistModel)->Unit,
    onNavigationExploreAlbums :(PlaylistModel)->Unit,
    onPlaylistArtists:(PlaylistModel)->Unit,
    onNavigationLikeSong:()->Unit,
    onNavigationRecentPlay:()->Unit,
    onAddBottomSheet:(Pair<Int, PlaylistModel>) -> Unit,
    padding: Dp,
) {

    Column(
        modifier = Modifier.fillMaxSize().background(Dark1)
    ) {
        // UI State
        val status :Boolean = statMyLibraryViewModel.isActive
        // Both values are read at composition time. Typing therefore reaches the view model
        // through onQuery, not through a local state holder.
        val txtQuery : String =statMyLibraryViewModel.txtQuery
        if (status){
            // requestFocus is always true in this branch, so the field asks for focus as soon as
            // search becomes active. Its focus, active and query callbacks write straight back
            // into the view model, and pressing search runs onSubmit.
            TextFieldSearch(
                requestFocus = true,
                onFocused = { focus ->
                    statMyLibraryViewModel.isFocused = focus
                },
                isActive = status,
                txtQuery = txtQuery,
                onActive = {
                    statMyLibraryViewModel.isActive = it
                },
                onQuery = {
                    statMyLibraryViewModel.txtQuery = it
                },
                onSearch = onSubmit,
                modifier = Modifier.fillMaxWidth().padding(end = 20.dp, bottom = 20.dp),
            )
        }else{
            // The weighted Spacer takes all free width. This pushes the title to the start and the
            // two icon buttons to the end, so Arrangement.Center has no free space left to centre.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.MY_LIBRARY),
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontSize = 24.sp,
                        lineHeight = 28.8.sp
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
                // Setting isActive makes the next composition take the search branch, and
                // isFocused marks the field as focused.
                IconButton(onClick = {
                    statMyLibraryViewModel.isActive = true
                    statMyLibraryViewModel.isFocused = true
                }) {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = Color.White)
                }
                IconButton(onClick = {
                    statMyLibraryViewModel.openBottomSheetCreate = 1
                }) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.White)
                }
            }
        }

        // This reads isActive again instead of status. Within one composition both hold the same
        // value.
        if (statMyLibraryViewModel.isActive) {
            // Reload the search history once when a search reload is requested
            LaunchedEffect(statMyLibraryViewModel.isLoadingSearch) {
                // The effect restarts whenever isLoadingSearch changes. Clearing it to false
                // restarts the effect once more, and this guard makes that second run do nothing.
                if (statMyLibraryViewModel.isLoadingSearch) {
                    statMyLibraryViewModel.getSearchLibraryList()
                    statMyLibraryViewModel.isLoadingSearch = false
                }
            }

            // A case-insensitive prefix filter. With txtQuery "ro", "Rock" and "rock ballad" are
            // kept and "Pop rock" is dropped. An empty query keeps every entry, and a null list
            // gives an empty list.
            val listResult = statMyLibraryViewModel.searchLibraryList?.filter {
                it.startsWith(statMyLibraryViewModel.txtQuery, ignoreCase = true)
            } ?: emptyList()

            // The fifth argument, passed by position, is the delete handler, which removes a
            // single history entry through the view model.
            MyLibrarySearchView(
                myLibraryViewModel = statMyLibraryViewModel,
                listHistorySearch = listResult,
                listTypeSearch = listTypeLibrary,
                onSubmit,
                { item -> statMyLibraryViewModel.removeItemHistory(item) },
                onNavigationExplorePlaylist,
                onNavigationExploreAlbums,
                onPlaylistArtists,
                openBottomSheetMore = onAddBottomSheet,
                bottom = padding,
            )
        } else {
            // Refresh library data when either view model flags a reload
            LaunchedEffect(statMyLibraryViewModel.isLoadingLibrary, sharedViewModel.isLoadingLibrary) {
                // The effect is keyed on both flags, so setting either one starts a reload. For
                // example, if only sharedViewModel.isLoadingLibrary is true, all three fetches run
                // and only that flag is cleared.
                if (statMyLibraryViewModel.isLoadingLibrary || sharedViewModel.isLoadingLibrary) {
                    statMyLibraryViewModel.getAllPlaylistApi()
                    statMyLibraryViewModel.getAllLikedSongs(1)
                    statePlayerViewModel.getRecentlyVideoApi(1)
                    // Each flag is cleared only if it was set. Clearing one changes a key and
                    // restarts the effect, but with both flags false the guard above skips the
                    // fetches.
                    if (statMyLibraryViewModel.isLoadingLibrary) {
                        statMyLibraryViewModel.isLoadingLibrary = false
                    }
                    if (sharedViewModel.isLoadingLibrary) {
                        sharedViewModel.isLoadingLibrary = false
                    }
                }
            }

            // The toast callback is passed as a bound reference to SharedViewModel.showToast, so
            // messages from the list appear through the shared view model.
            ChildMyLibraryView(
                playerViewModel = statePlayerViewModel,
                myLibraryViewModel = statMyLibraryViewModel,
                listTypeSearch = listTypeLibrary,
                onNavigationExplorePlaylist = onNavigationExplorePlaylist,
                onNavigationExploreAlbums = onNavigationExploreAlbums,
                onNavigationExploreArtists = onPlaylistArtists,
                onNavigationLikeSong = onNavigationLikeSong,
                onNavigationRecentPlay = onNavigationRecentPlay,
                openBottomSheetMore = onAddBottomSheet,
                bottom = padding,
                onToast = sharedViewModel::showToast,
            )
        }
    }
}
