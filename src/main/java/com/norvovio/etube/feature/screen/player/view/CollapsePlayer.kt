/*
 * Draws a compact one-row player bar: a horizontally scrolling title above a one-line subtitle,
 * then a tinted icon that calls onClick when tapped. The modifier parameter styles the whole row.
 * modifierChild is applied to both the text column and the icon, so anything added to it affects
 * both.
 */
package com.norvovio.etube.feature.screen.player.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.Greyscale50
import com.norvovio.etube.feature.theme.Greyscale700
import com.norvovio.etube.feature.theme.Primary500

/**
 * The opt-in is needed because basicMarquee is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CollapsePlayer(
    title: String,
    subtitle: String,
    marqueeIterations: Int,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    modifierChild: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(Modifier.width(5.dp))

        // weight(1f) gives the column all the width left after the spacers and the icon, so a long
        // title cannot push the icon out of the row.
        Column(
            modifier = modifierChild.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title stays on one line and basicMarquee scrolls it only when it is wider than
            // the column, repeating marqueeIterations times; a short title stays still.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .basicMarquee(iterations = marqueeIterations),
                text = title,
                color = Greyscale50,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(10.dp))
            // Unlike the title, the subtitle does not scroll; overflow is cut with an ellipsis.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = subtitle,
                color = Greyscale700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }
        Spacer(Modifier.width(15.dp))
        // Only this 24dp icon responds to taps, not the row, and modifierChild's settings come
        // before the size.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = modifierChild
                .size(24.dp)
                .clickable{
                    onClick.invoke()
                },
            tint = Primary500
        )

        Spacer(Modifier.width(15.dp))
    }
}
