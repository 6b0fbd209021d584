/*
 * Draws one search-history row: a history icon, the query text clipped to one line, and a clear
 * icon. Tapping the row calls onClick, and the clear icon has its own click handler that calls
 * removeItemHistorySearch.
 */
package com.norvovio.etube.feature.screen.search.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.Greyscale400

@Composable
fun ItemSearchHistory(
    item: String,
    onClick: () -> Unit,
    removeItemHistorySearch: () -> Unit,
) {
    // Gives 10 dp of vertical padding and none horizontally, so the row sits flush with its
    // parent's edges.
    val transValue = 10f
    val transValue4Item = 0f
    val sizeIcon = 24.dp
    val space15 = 15.dp
    Row(
        modifier = Modifier
            .padding(vertical = transValue.dp, horizontal = transValue4Item.dp)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .size(sizeIcon),
            imageVector = Icons.Default.History,
            contentDescription = "",
            tint = Greyscale400
        )

        Spacer(modifier = Modifier.width(space15))

        // weight(1f) gives the text all the width left after the two 24 dp icons and the 15 dp
        // spacer, so a long query ends in an ellipsis instead of pushing the clear icon out.
        Text(
            modifier = Modifier
                .weight(1f),
            text = item,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium.copy(
                color = Greyscale400,
                fontWeight = FontWeight.Normal
            )
        )

        // Its own clickable takes the tap, so pressing it removes the entry without also firing
        // the row's onClick.
        Icon(
            modifier = Modifier
                .size(sizeIcon)
                .clickable { removeItemHistorySearch() } ,
            imageVector = Icons.Default.Clear,
            contentDescription = "",
            tint = Greyscale400
        )
    }
}
