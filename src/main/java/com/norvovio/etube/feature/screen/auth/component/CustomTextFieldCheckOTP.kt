/*
 * Renders one cell of a numeric code entry as a Material 3 TextField that accepts at most one
 * character, with a rounded dark background and a border whose colour follows focus and error
 * state. Edits pass through onTextChangedFilter before reaching the caller. A Backspace key-up
 * goes to onBackFocusRequester, whose Boolean decides whether the event is consumed, and taps call
 * blockClickEvents. The IME action is Next when onDone is null and Done otherwise, and Done runs
 * onDone and then hides the software keyboard.
 */
package com.norvovio.etube.feature.screen.auth.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale600
import com.norvovio.etube.feature.theme.primary500
import com.norvovio.etube.feature.theme.redError

/**
 * The field keeps no text of its own and draws text as passed, so the caller must store what
 * onTextChanged delivers for input to appear. The caller's modifier comes first, before the width,
 * key, tap, background and border modifiers added here.
 */
@Composable
fun CustomTextFieldCheckOTP(
    text: TextFieldValue,
    isError: Boolean,
    onTextChanged: (TextFieldValue) -> Unit,
    onDone: (() -> Unit)? = null,
    onBackFocusRequester: () -> Boolean,
    blockClickEvents: () -> Unit,
    modifier: Modifier,

) {
    // Passed to the TextField as interactionSource, so isFocused tracks this field's focus, and
    // remember keeps it across recompositions.
    val me = remember { MutableInteractionSource() }
    val isFocused = me.collectIsFocusedAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val textStyle = MaterialTheme.typography.titleLarge
    val style = textStyle.copy(
        color = Color.White,
        fontSize = 22.sp,
        textAlign = TextAlign.Center
    )
    // The error colour shows only on a focused cell. An unfocused cell gets dark3 even when
    // isError is true.
    fun colorTextField(
        isFocused: Boolean, isError: Boolean
    ): Color {
        return if (isFocused) {
            if (isError) redError else primary500
        } else {
            dark3
        }
    }

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = if (onDone == null) ImeAction.Next else ImeAction.Done
    )

    // Configure the onDone handler if provided
    val keyboardActions = KeyboardActions(
        onDone = remember<KeyboardActionScope.() -> Unit>(onDone, keyboardController) {
            { onKeyboardActions(onDone, keyboardController, this) }
        }
    )
    // The wrapper is remembered per onTextChanged, so a new lambda is made only when that callback
    // changes.
    TextField(
        text,
        remember(onTextChanged) {
            { newText: TextFieldValue ->
                onTextChangedFilter(onTextChanged, newText)
            }
        },
        modifier
            .fillMaxWidth()
            .onKeyEvent { keyEvent ->
                // On key-up of the matching key the caller decides whether the event is consumed
                if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace) {
                    // Returning true consumes the Backspace key-up and false lets it continue.
                    // Key-down events and other keys always return false.
                    onBackFocusRequester.invoke()
                } else {
                    false
                }
            }
            .pointerInput(Unit) {
                // Because pointerInput is keyed on Unit, the tap detector is set up once and keeps
                // the blockClickEvents captured at that time.
                detectTapGestures(
                    onTap = {
                        blockClickEvents.invoke()
                    }
                )
            }
            .background(dark2, RoundedCornerShape(15.dp))
            .border(1.5.dp, colorTextField(isFocused.value, isError), RoundedCornerShape(15.dp)),
        textStyle = style,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = me,
        shape = RoundedCornerShape(15.dp),
        colors = TextFieldDefaults.colors(
            Color.White, Color.White, Color.White, Color.White,
            Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent,
            Color.Unspecified, Color.Unspecified,
            focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent, disabledIndicatorColor = Color.Transparent, errorIndicatorColor = Color.Transparent,
            focusedPlaceholderColor = greyscale600, unfocusedPlaceholderColor = greyscale600, disabledPlaceholderColor = greyscale600
        )
    )
}

private fun onKeyboardActions(
    onDone: (() -> Unit)?,
    keyboardController: SoftwareKeyboardController?,
    scope: KeyboardActionScope
) {
    // Without onDone nothing happens. The keyboard is hidden only after onDone has run, and only
    // when a controller is present.
    if (onDone != null) {
        onDone.invoke()
        keyboardController?.hide()
    }
}

fun onTextChangedFilter(onTextChanged: (TextFieldValue) -> Unit, text: TextFieldValue) {
    // Only accept single character input by checking the text length
    if (text.text.length <= 1) {
        onTextChanged.invoke(text)
    }
}
