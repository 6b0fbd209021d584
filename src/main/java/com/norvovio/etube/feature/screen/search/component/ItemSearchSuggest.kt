/*
 * Renders one tappable search suggestion row: the suggestion text, cut to a single line with an
 * ellipsis, followed by an arrow icon. The row keeps no state, and tapping anywhere on it runs the
 * caller's onClick.
 */
package com.norvovio.etube.feature.screen.search.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Greyscale400

@Composable
fun ItemSearchSuggest(
    item: String,
    onClick: () -> Unit,
) {
    val textStyle = MaterialTheme.typography.titleMedium

    // Padding comes before clickable in the chain, so the 20dp bottom gap sits outside the tap
    // area and does not trigger onClick.
    Row(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
    ) {
        // Weight 1f gives the text all the width left after the fixed 24dp icon, so the arrow
        // stays at the row's end however long item is.
        Text(
            modifier = Modifier.weight(1f),
            text = item,
            style = textStyle.copy(color = Greyscale400, fontWeight = FontWeight.Medium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The back arrow turned around serves as the trailing "open" arrow
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .rotate(180f),
            tint = Greyscale400
        )
    }

}
