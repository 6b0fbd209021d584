/*
 * Draws a labelled text field that checks its input on every edit and reports the result through
 * onErrorChanged as a string resource id, where 0 means no error. The caller owns the text and the
 * error: CustomTextField only reads them and sends edits, clears and new errors back through
 * callbacks. A shared interaction source tracks focus, which drives the border and icon colours
 * and whether the error line under the field is shown. keyboardType 1 gives an e-mail keyboard and
 * checks, and passing onDone switches the IME action from Next to Done.
 */
package com.norvovio.etube.feature.utils.component

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Greyscale500
import com.norvovio.etube.feature.theme.Greyscale600
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.theme.RedError

@Composable
fun CustomTextField(
    enabled: Boolean = true,
    title: String,
    placeholder: String,
    icon: Int,
    text: TextFieldValue,
    error: Int,
    onTextChanged: (TextFieldValue) -> Unit,
    onClearText: () -> Unit,
    onErrorChanged: (Int) -> Unit,
    onDone: (() -> Unit)? = null,
    keyboardType: Int = 0
) {
    // The source is remembered so the same instance survives recomposition, and it is handed to
    // TextField below so that its focus events reach collectIsFocusedAsState.
    val interactionSource = remember { MutableInteractionSource() }
    // This is true while the field holds focus, whatever keyboardType is.
    val isFocusedEmail by interactionSource.collectIsFocusedAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // variant != 0 selects the border color, which is transparent when idle
    fun colorTextField(isFocused: Boolean, error: Int, variant: Int = 0): Color {
        // The order of cases matters: focus comes before error, so a field with an error stays
        // Primary500 while focused and turns RedError only after losing focus. For example,
        // unfocused with error 0 gives Greyscale500 for the icons (variant 0) and a transparent
        // border (variant 1).
        return when {
            isFocused -> Primary500
            error != 0 -> RedError
            variant == 0 -> Greyscale500
            else -> Color.Transparent
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 10.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )

        // Only keyboardType 1 gets the e-mail keyboard; 0 and any other value get plain text.
        val keyboardOptions = KeyboardOptions(
            keyboardType = if (keyboardType == 1) KeyboardType.Email else KeyboardType.Text,
            imeAction = if (onDone == null) ImeAction.Next else ImeAction.Done
        )

        // Only the Done action is handled. With onDone null the IME shows Next and this handler
        // does nothing.
        val keyboardActions = KeyboardActions(
            onDone = {
                if (onDone != null) {
                    // onDone runs before focus is cleared. Clearing focus also lets the error line
                    // below appear, because that line is shown only while the field is unfocused.
                    onDone()
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        )

        // keyboardType 1 is an e-mail field, 0 a plain name field
        val onTextChange: (TextFieldValue) -> Unit = {
            onTextChanged(it)
            if (it.text.isEmpty()) {
                // An empty value is always an error: INVALID_EMAIL for keyboardType 1, and
                // INVALID_NAME for every other value.
                if (keyboardType == 1) {
                    onErrorChanged(R.string.INVALID_EMAIL)
                } else {
                    onErrorChanged(R.string.INVALID_NAME)
                }
            } else if (!Patterns.EMAIL_ADDRESS.matcher(it.text).matches() && keyboardType != 0) {
                // The pattern check is skipped only when keyboardType is 0, so any other nonzero
                // value is checked as an e-mail too. For example, "ab" in an e-mail field gives
                // EMAIL_FORMAT_INCORRECT.
                onErrorChanged(R.string.EMAIL_FORMAT_INCORRECT)
            } else if (it.text.length >= 50) {
                // Reached only after the format check passes, or for a name field. The comparison
                // matches 50 characters or more, so 49 falls through to no error.
                onErrorChanged(R.string.EMAIL_MAXIMUM_CHARACTERS)
            } else {
                // Sending 0 clears any earlier error.
                onErrorChanged(0)
            }
        }

        // All of TextField's own indicator colours are transparent, so the outline you see comes
        // from the border modifier, coloured by colorTextField with variant 1.
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(Dark2, RoundedCornerShape(15.dp))
                .border(
                    1.5.dp,
                    colorTextField(isFocusedEmail, error, 1),
                    RoundedCornerShape(15.dp)
                ),
            enabled = enabled,
            textStyle = MaterialTheme.typography.titleSmall.copy(fontSize = 14.sp),
            placeholder = {
                Text(
                    text = placeholder,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Greyscale500,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorTextField(isFocusedEmail, error)
                )
            },
            trailingIcon = {
                if (text.text.isNotEmpty() && enabled) {
                    // Clearing calls only onClearText; it does not go through onTextChange, so no
                    // error is reported here, and any reset of the error is left to the caller.
                    // The button is shown only when there is text and the field is enabled.
                    IconButton(onClick = { onClearText() }) {
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "Clear Text",
                            modifier = Modifier.size(20.dp),
                            tint = colorTextField(isFocusedEmail, error)
                        )
                    }
                }
            },
            isError = error != 0,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(15.dp),
            colors = TextFieldDefaults.colors(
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
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = Greyscale600,
                disabledPlaceholderColor = Greyscale600,
                unfocusedPlaceholderColor = Greyscale600
            )
        )
        // The message is hidden while the field has focus, so errors reported during typing appear
        // only after focus leaves. stringResource needs error to be a valid string resource id
        // whenever it is nonzero.
        if (error != 0 && !isFocusedEmail) {
            Text(
                text = stringResource(id = error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = RedError,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}
