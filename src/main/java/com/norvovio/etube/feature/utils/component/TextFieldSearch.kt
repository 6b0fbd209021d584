/*
 * Builds a 60 dp search row whose text, active flag and focus state are all owned by the caller:
 * the field only displays txtQuery and reports edits, focus and actions through callbacks. Typing
 * flows through onQueryValueChange to onQuery and then onChange, the IME Search key goes to
 * onSearch, and the trailing clear icon empties the query and calls onCancel. While isActive and
 * showClear are true, a back arrow also appears; it drops focus, deactivates the field, empties
 * the query and calls onClear. Focus is tracked through a shared interaction source and reported
 * to onFocused, optionally after a programmatic focus request.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Greyscale600
import com.norvovio.etube.feature.theme.Primary500

/**
 * Nothing here calls onActive(true), and only the back arrow calls onActive(false), so the active
 * state otherwise changes only through the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldSearch(
    visible: Boolean = false,
    requestFocus: Boolean = false,
    onFocused: (Boolean) -> Unit,
    placeholder: String = stringResource(R.string.SEARCH),
    isActive: Boolean,
    txtQuery: String,
    showClear: Boolean = true,
    onClear: (() -> Unit)? = null,
    onActive: (Boolean) -> Unit,
    onQuery: (String) -> Unit,
    onSearch: (String) -> Unit,
    onChange: ((String) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    modifier: Modifier,

    ) {
    val focusManager = LocalFocusManager.current

    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    // The same interaction source is passed to the TextField below, so isFocused follows that
    // field's own focus events.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Focus Request
    val focusRequester = remember { FocusRequester() }
    // hasFocused survives recompositions and becomes true only after the focus request has been
    // issued.
    var hasFocused by remember { mutableStateOf(false) }

    if (requestFocus) {
        // Keyed on Unit, this runs once while requestFocus stays true; it restarts only if
        // requestFocus turns false and then true again, leaving and re-entering composition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            hasFocused = true
        }

        // Focus changes are reported only after the initial request was made
        if (hasFocused) {
            // This effect enters composition on the recomposition after hasFocused turns true, so
            // its first run reports the focus state just after the request, then again on each
            // change of isFocused.
            LaunchedEffect(isFocused) {
                onFocused(isFocused)
            }
        }
    } else {
        // Without a focus request, the current focus state is reported as soon as this branch is
        // composed, for example false on first display, and again whenever it changes.
        LaunchedEffect(isFocused) {
            onFocused(isFocused)
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back arrow routes to onClear, while the trailing clear icon routes to onCancel; both
        // empty the query, but only the arrow also drops focus and deactivates.
        if (showClear && isActive) {
            IconButton(onClick = {
                onClearIconClick(
                    focusManager = focusManager,
                    onActive = onActive,
                    onQuery = onQuery,
                    onCancel = onClear
                )
            }) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // A visible but inactive field gets a 20 dp leading gap; an active field with showClear
        // has the arrow there instead, and every other combination starts flush.
        if (visible && !isActive) {
            Spacer(modifier = Modifier.width(20.dp))
        }
        TextField(
            value = txtQuery,
            shape = RoundedCornerShape(15.dp),
            modifier = Modifier
                .fillMaxWidth()
                .background(Dark3, RoundedCornerShape(15.dp))
                .border(1.5.dp, if (isActive) Primary500 else Dark3, RoundedCornerShape(15.dp))
                .focusRequester(focusRequester),
            onValueChange = { newValue ->
                onQueryValueChange(
                    onQuery = onQuery,
                    onChange = onChange,
                    newValue = newValue
                )
            },
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 14.sp,
                lineHeight = 22.4.sp
            ),
            placeholder = {
                PlaceholderContent(placeholder = placeholder)
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "Search Icon",
                    modifier = Modifier.size(20.dp),
                    tint = if (isActive) Primary500 else Greyscale600
                )
            },
            trailingIcon = {
                ClearQueryContent(
                    txtQuery = txtQuery,
                    onQuery = onQuery,
                    onCancel = onCancel
                )
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearchKeyboardAction(
                        query = txtQuery,
                        onSearch = onSearch,
                        scope = this
                    )

                }
            ),
            interactionSource = interactionSource,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                disabledTextColor = Color.White,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                cursorColor = Primary500,
                errorCursorColor = Primary500,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = Greyscale600,
                unfocusedPlaceholderColor = Greyscale600,
                disabledPlaceholderColor = Greyscale600
            )
        )
    }

}

/**
 * Both callbacks receive the same text; onQuery always runs before onChange, which may be null.
 */
private fun onQueryValueChange(onQuery: (String) -> Unit, onChange: ((String) -> Unit)?, newValue: String) {
    onQuery(newValue)
    newValue.let { onChange?.invoke(it) }
}

/**
 * Pressing Search with an empty query does nothing; otherwise the txtQuery captured in the current
 * composition is sent to onSearch.
 */
private fun onSearchKeyboardAction(query: String, onSearch: (String) -> Unit, scope: KeyboardActionScope) {
    if (query.isNotEmpty()) {
        onSearch(query)
    }
}

private fun onClearIconClick(
    focusManager: FocusManager,
    onActive: (Boolean) -> Unit,
    onQuery: (String) -> Unit,
    onCancel: (() -> Unit)?
) {
    // Clearing focus turns isFocused false, so the focus effect above later reports
    // onFocused(false) as well.
    focusManager.clearFocus()
    onActive(false)
    onQuery("")
    onCancel?.invoke()
}
