/*
 * Shows a full-height modal bottom sheet for adding the given video to a playlist, with
 * AddPlaylistView placed inside an internet-check wrapper. When it opens, it loads playlists
 * through AddPlaylistViewModel and clears earlier choices. Toasts from the view are sent on to
 * SharedViewModel. Both the sheet's own dismiss request and the view's back action animate the
 * sheet closed in a coroutine, then call closeBottomSheet.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import com.norvovio.etube.core.internet.CheckInternetView
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.addplaylist.view.AddPlaylistView
import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.utils.other.debounce

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetAddPlaylist(
    closeBottomSheet: () -> Unit,
    addPlaylistViewModel: AddPlaylistViewModel = hiltViewModel(),
    sharedViewModel: SharedViewModel,
    video: PlaylistModel,
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and never
    // stops halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend function but the callbacks are plain lambdas, so they launch in this
    // composition-bound scope; it is cancelled when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Runs once per view model instance. hiltViewModel() returns the owner-scoped instance, which can
    // outlive this sheet, so earlier selections are cleared on each opening.
    LaunchedEffect(addPlaylistViewModel) {
        addPlaylistViewModel.getPlaylistApi()
        addPlaylistViewModel.chosePlaylist.clear()
    }
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // hide() suspends until the slide-out animation finishes, so closeBottomSheet runs
                // only once the sheet is off screen; calling it first would remove the sheet
                // without the animation.
                sheetState.hide()
                closeBottomSheet()
            }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(0),
        containerColor = dark2,
    ) {
        // NetworkState.isConnected() is read each time this block recomposes, and the whole
        // add-playlist content is passed as the trailing lambda.
        CheckInternetView({}, isConnected = NetworkState.isConnected()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The padding comes before the background, so dark1 covers only the area above the
                // navigation bar and the inset strip shows the sheet's dark2 container.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                        .background(dark1, RectangleShape)
                ) {
                    AddPlaylistView(
                        sharedViewModel = sharedViewModel,
                        video = video,
                        onToast = { message, isSuccess ->
                            sharedViewModel.showToast(
                                text = message, isSuccess = isSuccess
                            )
                        },
                        onBack = {
                            // Ignore repeated back taps while the sheet is closing
                            debounce("ADD_PLAYLIST_VIEW_BACK") {
                                // Same order as the dismiss path: finish hiding first, then notify
                                // the caller.
                                coroutineScope.launch {
                                    sheetState.hide()
                                    closeBottomSheet()
                                }
                            }
                        },
                    )
                }

            }
        }
    }
}
