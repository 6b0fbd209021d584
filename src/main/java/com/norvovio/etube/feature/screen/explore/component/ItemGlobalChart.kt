/*
 * Shows a clickable chart tile: a horizontal row on a dark rounded background with a 70dp image
 * from a URL and a one-line title beside it. Its width is 0.45 times SizeScreen().screenWidth(),
 * taken as dp, and this width is added after the caller's modifier.
 */
package com.norvovio.etube.feature.screen.explore.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.utils.other.ImageFromUrl
import com.norvovio.etube.feature.utils.other.SizeScreen

@Composable
fun ItemGlobalChart(
    image: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first in the chain. A width it sets therefore constrains the
    // later width(...) call, because earlier size modifiers bound later ones.
    Row(
        modifier = modifier
            .width((SizeScreen().screenWidth() * .45).dp)
            .background(
                color = dark3,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ){
        // Uses the same 10dp rounded shape as the tile background so the image corners match the
        // tile.
        ImageFromUrl(shape = RoundedCornerShape(10.dp),
            url = image, modifier = Modifier.size(70.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The title has no weight, so it takes its own width up to the space left in the row. Past
        // that it is cut to one line with an ellipsis.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(color = Color.White, fontSize = 14.sp)
        )
    }

}
