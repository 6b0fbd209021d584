/*
 * Renders a titled password input whose text, error and visibility are all held by the caller and
 * handed back through callbacks. Each edit first passes the new value up through onTextChanged. It
 * then runs a chain of checks, and the first rule that fails reports a string resource id through
 * onErrorChanged, with 0 meaning valid. That error id drives the red border, the icon tint and the
 * message under the field. A focus state collected from a shared interaction source overrides
 * those colors while the field is focused, and supplying onDone switches the keyboard action from
 * Next to Done.
 */
package com.norvovio.etube.feature.utils.component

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
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Dark2
import com.norvovio.etube.feature.theme.Greyscale500
import com.norvovio.etube.feature.theme.Greyscale600
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.theme.RedError

/**
 * error is either a string resource id or 0 for no error. A nonempty matchPassword is the exact
 * text this field must equal. visible controls only masking and is never changed here except
 * through onVisibleChanged.
 */
@Composable
fun CustomTextFieldPassword(
    title: String,
    text: TextFieldValue,
    error: Int,
    matchPassword: String = "",
    visible: Boolean,
    onTextChanged: (TextFieldValue) -> Unit,
    onErrorChanged: (Int) -> Unit,
    onVisibleChanged: (Boolean) -> Unit,
    onDone: (() -> Unit)? = null,
) {

    // The same source is passed to OutlinedTextField below, so focus changes there reach
    // isFocusedPassword. remember keeps one instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocusedPassword by interactionSource.collectIsFocusedAsState()

    val keyboardController = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current

    // Focus wins over error; state picks the idle color (0: grey, otherwise transparent)
    fun colorTextField(isFocused: Boolean, error: Int, state: Int = 0): Color {
        // Example: when unfocused with error 0, the icons get Greyscale500 (state 0) but the
        // border gets Color.Transparent (state 1). Any nonzero error turns both RedError until the
        // field gains focus.
        return if (isFocused) Primary500 else if (error != 0) RedError else if (state == 0) Greyscale500 else Color.Transparent
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 10.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )

        // Masking depends only on the visible flag passed in, so the eye button changes nothing
        // unless the caller writes the new value back.
        val passwordVisualTransformation: VisualTransformation =
            if (visible) VisualTransformation.None else PasswordVisualTransformation()

        // Every built-in border color in colors below is transparent, so the visible outline comes
        // from the border modifier alone.
        OutlinedTextField(
            value = text,
            onValueChange = {
                onTextChanged.invoke(it)

                val passwordText = it.text
                when {

                    // Checks run in this order and only the first match is reported. "abc" gets
                    // the minimum-length message. "secret1" against a matchPassword of "secret2"
                    // gets the mismatch message. " abcde" (6 characters) passes the length checks
                    // and ends at the spaces rule.
                    passwordText.isEmpty() -> {
                        onErrorChanged.invoke(R.string.INVALID_PASSWORD)
                    }
                    passwordText.length < 6 -> {
                        onErrorChanged.invoke(R.string.PASSWORD_MINIMUM_CHARACTERS)
                    }
                    // An empty matchPassword, the default, skips this comparison, so a field
                    // without one never reports a mismatch.
                    matchPassword.isNotEmpty() && passwordText != matchPassword -> {
                        onErrorChanged.invoke(R.string.PASSWORDS_DO_NOT_MATCH)
                    }
                    // This rule fires at a length of 50 or more.
                    passwordText.length >= 50 -> {
                        onErrorChanged.invoke(R.string.PASSWORD_MAXIMUM_CHARACTERS)
                    }
                    // trim() strips whitespace at both ends, so any leading or trailing space or
                    // tab makes the two strings differ.
                    passwordText.trim() != passwordText -> {
                        onErrorChanged.invoke(R.string.PASSWORD_HAS_LEADING_OR_TRAILING_SPACES)
                    }
                    else -> {
                        // Errors are recomputed only on edits. Before the first keystroke the
                        // field shows whatever error the caller passed in.
                        onErrorChanged.invoke(0)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(Dark2, RoundedCornerShape(15.dp))
                .border(
                    1.5.dp,
                    colorTextField(isFocusedPassword, error, 1),
                    RoundedCornerShape(15.dp)
                ),
            placeholder = {
                Text(text = "********")
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_password),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorTextField(isFocusedPassword, error)
                )
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        onVisibleChanged.invoke(!visible)
                    }
                ) {
                    // Tinted by the same rule as the leading icon, so it turns grey, red or the
                    // primary color together with it.
                    Icon(
                        imageVector = if (visible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = colorTextField(isFocusedPassword, error)
                    )
                }
            },
            isError = error != 0,
            visualTransformation = passwordVisualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = if (onDone == null) ImeAction.Next else ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (onDone != null) {
                        // Reached only when onDone was supplied, which is also the only case that
                        // sets ImeAction.Done. The caller's action runs first, then focus is
                        // cleared and the software keyboard is hidden.
                        onDone.invoke()
                        focusManager.clearFocus()
                        // The safe call is needed because LocalSoftwareKeyboardController.current
                        // can be null.
                        keyboardController?.hide()
                    }
                }
            ),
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
                disabledPlaceholderColor = Greyscale600,
                unfocusedPlaceholderColor = Greyscale600
            )
        )

        // The message stays hidden while the field has focus, so it appears once the user moves
        // away. error is passed straight to stringResource as a resource id, which is why 0 must
        // never reach this branch.
        if (error != 0 && !isFocusedPassword) {

            Text(
                text = stringResource(error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = RedError,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
