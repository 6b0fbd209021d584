/*
 * Shows a modal bottom sheet that creates or renames a playlist, and openBottomSheetCreate picks
 * the mode: 1 is create, the titles and request branches treat any other value as update, and the
 * update success callback needs exactly 2. The caller owns the text, the error flag and the
 * request state. The sheet passes edits back through onTextChanged and onErrorChanged and sends
 * the name through onCreate or onUpdate. The result comes back in ButtonCreateUiState, which the
 * action button reads on recomposition to fire a success callback or a toast. The sheet then
 * reports 0 through onOpenBottomSheetCreate.
 */
package com.norvovio.etube.feature.screen.mylibrary.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.addplaylist.state.ButtonCreateUiState
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Greyscale100
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.theme.Greyscale500
import com.norvovio.etube.feature.theme.Greyscale600
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.theme.RedError
import com.norvovio.etube.feature.utils.component.ReloadButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the sheet and keeps the state that must outlive recompositions of its content: focus
 * tracking, the sheet state and the single-submit flag. It passes all of this, along with the
 * caller's callbacks, to ModalBottomSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetCreate(
    txtNewPlaylist: TextFieldValue,
    isError: Boolean,
    onTextChanged: (TextFieldValue) -> Unit,
    onClearText: () -> Unit,
    onErrorChanged: (Boolean) -> Unit,
    buttonUiSate: ButtonCreateUiState,
    onCreate: (String) -> Unit,
    onUpdate: (String) -> Unit,
    onCreateSuccess: (PlaylistModel) -> Unit,
    onUpdateSuccess: (PlaylistModel) -> Unit,
    openBottomSheetCreate: Int,
    onOpenBottomSheetCreate: (Int) -> Unit,
    onToast: (String, Boolean) -> Unit,
) {
    // Runs the create and update requests started by the action button, while coroutineScope below
    // runs the hide animations.
    val scope = rememberCoroutineScope()

    val interactionSource = remember { MutableInteractionSource() }
    // Focus drives both the border colour and whether the validation message is shown.
    val isFocused by interactionSource.collectIsFocusedAsState()

    val focusRequester = remember { FocusRequester() }

    // Skipping the partial state makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Guards against submitting the same playlist more than once
    val isOnClick = remember { mutableStateOf(true) }

    // This runs once each time the sheet enters composition. Only create mode (1) clears the
    // field, so update mode keeps the prefilled name.
    LaunchedEffect(Unit) {
        // Mode 1 is create, so the sheet starts with an empty field there.
        if (openBottomSheetCreate == 1) {
            onClearText()
        }
    }



    // A swipe down or a tap outside the sheet goes through the same animated hide as Cancel, so
    // the caller always ends up with mode 0.
    ModalBottomSheet(
        onDismissRequest = { hideBottomSheet(coroutineScope, sheetState, onOpenBottomSheetCreate) },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = Dark2,
        dragHandle = null,
    ) {
        ModalBottomSheetContent(
            txtNewPlaylist = txtNewPlaylist,
            isError = isError,
            onTextChanged = onTextChanged,
            onErrorChanged = onErrorChanged,
            isFocused = isFocused,
            interactionSource = interactionSource,
            focusRequester = focusRequester,
            onClearText = onClearText,
            openBottomSheetCreate = openBottomSheetCreate,
            onOpenBottomSheetCreate = onOpenBottomSheetCreate,
            scope = scope,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            onCreate = onCreate,
            onUpdate = onUpdate,
            isOnClick = isOnClick,
            buttonUiSate = buttonUiSate,
            onToast = onToast,
            onCreateSuccess = onCreateSuccess,
            onUpdateSuccess = onUpdateSuccess,
        )
        // Focus is requested once the sheet's content, and with it the text field, is composed.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Lays out the title, the name field, the validation message and the Cancel and Create/Update
 * buttons. The action button also consumes buttonUiSate: each time it recomposes, a pending
 * success or error is handled once and then cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ModalBottomSheetContent(
    txtNewPlaylist: TextFieldValue,
    isError: Boolean,
    onTextChanged: (TextFieldValue) -> Unit,
    onErrorChanged: (Boolean) -> Unit,
    isFocused: Boolean,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    onClearText: () -> Unit,
    openBottomSheetCreate: Int,
    onOpenBottomSheetCreate: (Int) -> Unit,
    scope: CoroutineScope,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onCreate: (String) -> Unit,
    onUpdate: (String) -> Unit,
    isOnClick: MutableState<Boolean>,
    buttonUiSate: ButtonCreateUiState,
    onToast: (String, Boolean) -> Unit,
    onCreateSuccess: (PlaylistModel) -> Unit,
    onUpdateSuccess: (PlaylistModel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(start = 20.dp, end = 20.dp).imePadding()
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // The sheet is given dragHandle = null, so this bar draws a handle of its own, 38 by 3 dp.
        Box(
            modifier = Modifier
                .width(38.dp)
                .height(3.dp)
                .background(Greyscale300, RoundedCornerShape(3.dp))
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = if (openBottomSheetCreate == 1) {
                stringResource(id = R.string.NEW_PLAYLIST)
            } else {
                stringResource(id = R.string.UPDATE_PLAYLIST)
            },
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 24.sp),
        )

        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(thickness = 1.dp, color = Dark3)
        Spacer(modifier = Modifier.height(20.dp))

        // Each edit sets the error flag to whether the new text is empty. For example, deleting
        // the last character sends true, which turns the border red while focused and greys out
        // the action button.
        OutlinedTextField(
            value = txtNewPlaylist,
            onValueChange = { newValue ->
                onTextChanged(newValue)
                onErrorChanged(newValue.text.isEmpty())
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(Dark3, RoundedCornerShape(15.dp))
                .border(
                    width = 1.5.dp,
                    color = colorTextField(isFocused, isError, 1),
                    shape = RoundedCornerShape(15.dp)
                )
                .focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.titleSmall.copy(fontSize = 14.sp),
            placeholder = { Text(text = stringResource(id = R.string.NEW_PLAYLIST)) },
            trailingIcon = {
                if (txtNewPlaylist.text.isNotEmpty()) {
                    IconButton(onClick = { onClearText() }) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "Clear Text",
                            modifier = Modifier.size(20.dp),
                            tint = colorTextField(isFocused, isError),
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {}),
            interactionSource = interactionSource,
            shape = RoundedCornerShape(15.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                disabledTextColor = Color.White,
                errorTextColor = Color.White,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                cursorColor = Primary500,
                errorCursorColor = Primary500,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = Color.Transparent,
                focusedPlaceholderColor = Greyscale600,
                unfocusedPlaceholderColor = Greyscale600,
                disabledPlaceholderColor = Greyscale600,
            ),
        )

        // The message needs both flags, so an empty field that has lost focus shows no red text.
        if (isError && isFocused) {
            Text(
                text = if (openBottomSheetCreate == 1) {
                    stringResource(id = R.string.INVALID_NEW_PLAYLIST)
                } else {
                    stringResource(id = R.string.INVALID_UPDATE_PLAYLIST)
                },
                modifier = Modifier.fillMaxWidth(1f).padding(top = 10.dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = RedError,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(thickness = 1.dp, color = Dark3)
        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
        ) {
            Button(
                onClick = {
                    hideBottomSheet(coroutineScope, sheetState, onOpenBottomSheetCreate)
                },
                modifier = Modifier.weight(1f).height(60.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Dark3),
            ) {
                Text(text = stringResource(id = R.string.CANCEL))
            }

            Spacer(modifier = Modifier.width(15.dp))

            Button(
                onClick = {
                    scope.launch {
                        // The click is ignored while isOnClick is false or the input fails
                        // isValidate. Setting the flag to false before the request means any
                        // further taps fail this check.
                        if (isOnClick.value && isValidate(txtNewPlaylist, isError)) {
                            isOnClick.value = false
                            // The request is sent 100 ms after the guard flips.
                            delay(100)
                            // Mode 1 sends the trimmed-free raw text to onCreate; any other mode
                            // sends it to onUpdate.
                            if (openBottomSheetCreate == 1) {
                                onCreate.invoke(txtNewPlaylist.text)
                            } else {
                                onUpdate.invoke(txtNewPlaylist.text)
                            }
                        }
                    }
                },
                modifier = Modifier.weight(1f).height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isValidate(txtNewPlaylist, isError)) Primary500 else Greyscale100
                ),
            ) {
                // Comparing with true lets a null loading flag count as not loading, in which case
                // the label is shown instead of the spinner.
                if (buttonUiSate.loading == true) {
                    ReloadButton(modifier = Modifier.weight(1f))
                } else {
                    // Consumes the result of the last create or update request
                    if (buttonUiSate.success == true) {
                        // The returned playlist goes to the callback that matches the mode, and a
                        // null playlist skips the callback. The sheet then closes either way.
                        if (openBottomSheetCreate == 1) {
                            buttonUiSate.playlist?.let { onCreateSuccess(it) }
                        }
                        if (openBottomSheetCreate == 2) {
                            buttonUiSate.playlist?.let { onUpdateSuccess(it) }
                        }
                        // On success the mode is reset to 0 without awaiting sheetState.hide,
                        // unlike the error path below.
                        coroutineScope.launch {
                            onOpenBottomSheetCreate(0)
                        }
                        // Clearing the flag on the shared state object stops the next
                        // recomposition from firing the success callbacks again.
                        buttonUiSate.success = false
                    } else if (buttonUiSate.errorMessage != null) {
                        // On error the sheet animates away first and then reports 0, while the
                        // toast shows at once. If errorMessage is null at the time of the call,
                        // the toast gets an empty string.
                        coroutineScope.launch {
                            sheetState.hide()
                            onOpenBottomSheetCreate(0)
                        }
                        onToast(buttonUiSate.errorMessage ?: "", false)
                        // Clearing the message stops the toast from repeating on the next
                        // recomposition.
                        buttonUiSate.errorMessage = null
                    }
                    Text(
                        text = if (openBottomSheetCreate == 1) {
                            stringResource(id = R.string.CREATE)
                        } else {
                            stringResource(id = R.string.UPDATE)
                        },
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Picks a colour from focus, error and flag. When focused it gives RedError on error and
 * Primary500 otherwise, whatever the flag. When unfocused, flag 0 gives Greyscale500 and any other
 * flag gives transparent. For example, (false, true, 1) gives transparent and (true, true, 0)
 * gives RedError.
 */
private fun colorTextField(isFocused: Boolean, isError: Boolean, flag: Int = 0): Color {
    return if (isFocused) {
        if (isError) {
            RedError
        } else {
            Primary500
        }
    } else {
        if (flag == 0) {
            Greyscale500
        } else {
            Color.Transparent
        }
    }
}

/**
 * Valid means the text is not empty and no error is set. For example, "Mix" with isError false
 * passes, while "" fails whatever the flag says. The same test colours the action button and gates
 * the click.
 */
private fun isValidate(txtNewPlaylist: TextFieldValue, isError: Boolean): Boolean {
    return txtNewPlaylist.text.isNotEmpty() && !isError
}

/**
 * Hides the sheet and then reports 0. Because hide suspends until the animation ends, the caller
 * removes the sheet only after it has slid away.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun hideBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onOpenBottomSheetCreate: (Int) -> Unit
) {
    scope.launch {
        sheetState.hide()
        onOpenBottomSheetCreate(0)
    }
}
