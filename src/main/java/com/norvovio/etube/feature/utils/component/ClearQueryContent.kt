/*
 * Shows a clear button in the search field's trailing slot only while the query has text. Pressing
 * it sends an empty string to onQuery, then calls onCancel when one is supplied.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ClearQueryContent(
    txtQuery: String,
    onQuery: (String) -> Unit,
    onCancel: (() -> Unit)?
) {
    // With an empty query nothing is emitted, so the trailing slot stays blank.
    if (txtQuery.isNotEmpty()) {
        IconButton(onClick = { clearQueryAction(onQuery, onCancel) }) {
            Icon(
                Icons.Default.Clear,
                contentDescription = "Clear query",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

private fun clearQueryAction(onQuery: (String) -> Unit, onCancel: (() -> Unit)?) {
    onQuery("")
    onCancel?.invoke()
}
