/*
 * Shows a screen for choosing one or more of the user's playlists to add a given video to, with a
 * search field and a bottom sheet for creating a new playlist. All screen state lives in
 * AddPlaylistViewModel fields that the composable reads during composition and writes from its
 * callbacks. The playlist list is fetched on entry and again on each search query, and tapping
 * rows toggles entries in chosePlaylist. Done sends the chosen ids through addVideoToPlaylists,
 * and the screen then reacts to buttonAddVideoUiState by going back and showing a toast. A
 * successful creation from the sheet sets SharedViewModel.isLoadingLibrary.
 */
package com.norvovio.etube.feature.screen.addplaylist.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel
import com.norvovio.etube.feature.screen.mylibrary.component.ModalBottomSheetCreate
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale100
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.utils.component.ItemPlaylist
import com.norvovio.etube.feature.utils.component.NotFound
import com.norvovio.etube.feature.utils.component.ReloadButton
import com.norvovio.etube.feature.utils.component.ReloadScreen
import com.norvovio.etube.feature.utils.component.TextFieldSearch

/**
 * Callers must supply sharedViewModel, the video to add and the toast and back callbacks, while
 * the screen's own view model defaults to a Hilt-provided instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPlaylistView(
    addPlaylistViewModel: AddPlaylistViewModel = hiltViewModel(),
    sharedViewModel: SharedViewModel,
    video: PlaylistModel,
    onToast: (String, Boolean) -> Unit,
    onBack: () -> Unit,
) {
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so it runs once when the screen enters composition and not on recompositions;
    // it loads the unfiltered list and empties any selection left in the view model from an
    // earlier visit.
    LaunchedEffect(Unit) {
        addPlaylistViewModel.getPlaylistApi()
        addPlaylistViewModel.chosePlaylist.clear()
    }
    // tapping anywhere on the screen hides the keyboard
    Column(
        Modifier.fillMaxSize().pointerInput(Unit) {
            // The controller can be null, so the safe call simply does nothing when no software
            // keyboard controller is available.
            detectTapGestures(onTap = { keyboardController?.hide() })
        }
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(Modifier.width(15.dp))
            Text(
                stringResource(R.string.ADD_TO_PLAYLIST),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 28.8.sp,
                ),
            )
        }
        Box(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
                HorizontalDivider(thickness = 1.dp, color = dark3)
                Spacer(Modifier.height(20.dp))
                // Focus always updates isFocused, but it can only switch isActive from false to
                // true; switching it back to false happens only through onActive.
                TextFieldSearch(
                    onFocused = {
                        addPlaylistViewModel.isFocused = it
                        if (!addPlaylistViewModel.isActive) {
                            addPlaylistViewModel.isActive = it
                        }
                    },
                    placeholder = stringResource(R.string.SEARCH_PLAYLIST),
                    isActive = addPlaylistViewModel.isActive,
                    txtQuery = addPlaylistViewModel.txtQuery,
                    onActive = { addPlaylistViewModel.isActive = it },
                    onQuery = {
                        addPlaylistViewModel.txtQuery = it
                        addPlaylistViewModel.getPlaylistApi(it)
                    },
                    onSearch = {
                        addPlaylistViewModel.isFocused = false
                        keyboardController?.hide()
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(10.dp))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Setting openBottomSheetCreate to 1 makes the check below the column true,
                    // which opens the create-playlist sheet.
                    Image(
                        painterResource(id = R.drawable.img_add_playlist), "", modifier = Modifier.size(80.dp)
                            .clickable { addPlaylistViewModel.openBottomSheetCreate = 1 }
                    )
                    Spacer(Modifier.width(20.dp))
                    Text(
                        stringResource(R.string.NEW_PLAYLIST),
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                Spacer(Modifier.height(20.dp))
                val addPlaylistUiState = addPlaylistViewModel.addPlaylistUiState
                // Branches are tested in order and the first match wins, so loading hides success,
                // empty and error; flags are compared with == true, so a null flag counts as
                // false.
                when {
                    addPlaylistUiState.loading == true -> {
                        // While a search is active the spinner is drawn inline; otherwise the
                        // full-screen overlay further down covers the loading case.
                        if (addPlaylistViewModel.isActive) {
                            ReloadButton(modifier = Modifier.fillMaxWidth().padding(top = 30.dp))
                        }
                    }

                    addPlaylistUiState.success == true -> {
                        LazyColumn(Modifier.weight(1f)) {
                            if (addPlaylistUiState.listPlaylists.isNotEmpty()) {
                                itemsIndexed(addPlaylistUiState.listPlaylists) { index, item ->
                                    ItemPlaylist(
                                        playlistModel = item,
                                        onClick = {},
                                        onMoreClick = { addPlaylistViewModel.chosePlaylist.contains(it) },
                                        onSelect = {
                                            if (addPlaylistViewModel.chosePlaylist.contains(it)) {
                                                addPlaylistViewModel.chosePlaylist.remove(it)
                                            } else {
                                                addPlaylistViewModel.chosePlaylist.add(it)
                                            }
                                        },
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(15.dp))
                        // The button stays clickable even with nothing chosen; only its colour
                        // changes, and addVideoToPlaylists does nothing when the selection is
                        // empty.
                        Button(
                            onClick = {
                                // add video to playlist
                                addVideoToPlaylists(addPlaylistViewModel, video)
                            },
                            modifier = Modifier.fillMaxWidth().height(60.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (isValidate(addPlaylistViewModel)) primary500 else greyscale100
                            ),
                        ) {
                            val buttonAddVideoUiState = addPlaylistViewModel.buttonAddVideoUiState
                            // The result of the add-video request is handled while the button
                            // content composes, so success and error are acted on during the first
                            // recomposition after the state changes.
                            if (buttonAddVideoUiState.loading == true) {
                                ReloadButton(modifier = Modifier.weight(1f))
                            } else {
                                if (buttonAddVideoUiState.success == true) {
                                    onBack()
                                    // The count comes from the state's size, for example a size of
                                    // 3 gives "Added to 3 playlists".
                                    onToast("Added to ${buttonAddVideoUiState.size} playlists", true)
                                    // Resetting the flag keeps later recompositions from calling
                                    // onBack and showing the toast again.
                                    buttonAddVideoUiState.success = false
                                } else if (buttonAddVideoUiState.errorMessage != null) {
                                    onToast(buttonAddVideoUiState.errorMessage ?: "", false)
                                    // Clearing the message stops the same error toast from
                                    // repeating on the next recomposition.
                                    buttonAddVideoUiState.errorMessage = null
                                }
                                Text(
                                    stringResource(R.string.DONE),
                                    color = Color.White,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                            }
                        }
                    }

                    addPlaylistUiState.empty == true -> {
                        NotFound(
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    // Reached only when loading, success and empty are all not true.
                    addPlaylistUiState.errorMessage != null -> {
                        // the error is shown once as a toast, then cleared
                        onToast(addPlaylistUiState.errorMessage ?: "", false)
                        addPlaylistUiState.errorMessage = null
                    }
                }
            }

            // Because this sits after the column inside the same Box, the translucent overlay is
            // drawn on top of the list while loading without an active search.
            if (!addPlaylistViewModel.isActive) {
                if (addPlaylistViewModel.addPlaylistUiState.loading == true) {
                    Column(Modifier.fillMaxSize()) {
                        ReloadScreen(Modifier.fillMaxSize(), backgroundColor = dark1.copy(alpha = 0.8f))
                    }
                }
            }
        }
    }

    // bottom sheet create playlist
    if (addPlaylistViewModel.openBottomSheetCreate > 0) {
        // The sheet receives the current openBottomSheetCreate value and closes by writing back
        // through onOpenBottomSheetCreate; creation goes through postAddPlaylistApi and its state
        // through buttonCreateUiState.
        ModalBottomSheetCreate(
            txtNewPlaylist = addPlaylistViewModel.newPlaylist,
            isError = addPlaylistViewModel.isTextFieldError,
            onTextChanged = { addPlaylistViewModel.newPlaylist = it },
            onClearText = { addPlaylistViewModel.clearTextField() },
            onErrorChanged = { addPlaylistViewModel.isTextFieldError = it },
            buttonUiSate = addPlaylistViewModel.buttonCreateUiState,
            onCreate = { addPlaylistViewModel.postAddPlaylistApi(it) },
            onUpdate = { },
            onCreateSuccess = { onAddPlaylistSuccess(onToast, sharedViewModel, it) },
            onUpdateSuccess = {},
            openBottomSheetCreate = addPlaylistViewModel.openBottomSheetCreate,
            onOpenBottomSheetCreate = { addPlaylistViewModel.openBottomSheetCreate = it },
            onToast = { s, b -> sharedViewModel.showToast(s, b) },
        )
    }
}

/**
 * The selection counts as valid as soon as at least one playlist is chosen; this drives both the
 * Done colour and whether the request is sent.
 */
private fun isValidate(viewModel: AddPlaylistViewModel): Boolean {
    return viewModel.chosePlaylist.isNotEmpty()
}

private fun addVideoToPlaylists(viewModel: AddPlaylistViewModel, video: PlaylistModel) {
    if (isValidate(viewModel)) {
        viewModel.postAddVideoApi(
            playlistId = viewModel.chosePlaylist.map {
                it.id ?: ""
            }.toTypedArray(),
            video = video
        )
    }
}

/**
 * Called by the sheet after a playlist is created, with the value the sheet passes back.
 */
private fun onAddPlaylistSuccess(
    onToast: (String, Boolean) -> Unit,
    sharedViewModel: SharedViewModel,
    video: PlaylistModel,
) {
    onToast("Add playlist success", true)
    // The flag is written only when it is still false, so a library reload that is already flagged
    // is left as it is.
    if (!sharedViewModel.isLoadingLibrary) {
        sharedViewModel.isLoadingLibrary = true
    }
}
