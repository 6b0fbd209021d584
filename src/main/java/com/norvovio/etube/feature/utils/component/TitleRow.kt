/*
 * Draws a full-width header row with a title and a "see all" text. Only the "see all" text
 * responds to taps, and it calls onClick. The row is padded 20dp at the end and the bottom, and
 * both texts are centred vertically.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.primary500

@Composable
fun TitleRow(
    title: String, onClick: () -> Unit
) {
    // With SpaceEvenly, the free width is split equally before, between and after the two texts.
    // The title therefore does not sit at the start edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 0.dp, top = 0.dp, end = 20.dp, bottom = 20.dp
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title uses titleLarge, copied with white colour and a 20sp size.
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(
                color = Color.White,
                fontSize = 20.sp
            )
        )

        // Only this text is wrapped in clickable, so taps on the title or the empty parts of the
        // row do nothing.
        Text(
            text = stringResource(R.string.SEE_ALL),
            modifier = Modifier.clickable(onClickLabel = "ll", onClick = onClick),
            color = primary500,
            style = MaterialTheme.typography.titleMedium
        )

    }
}
