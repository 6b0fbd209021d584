/*
 * Draws one library entry row: a drawable image clipped to 8dp corners, a title, a song-count line
 * and, optionally, a more-options icon. Tapping the row calls onClick. The icon is shown only when
 * onAction is non-null, and tapping it calls onAction instead. Unlike ItemSongs, it takes plain
 * values rather than a model and makes no extra call before onClick.
 */
package com.norvovio.etube.feature.utils.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.theme.Greyscale400

@Composable
fun ItemSongsLibrary(
    title: String,
    @DrawableRes imageRes: Int,
    songCount: Int,
    onClick: ClickCallback,
    onAction: ClickCallback? = null
) {
    // The bottom padding plays the role of the trailing 12dp Spacer in ItemSongs, so stacked rows
    // keep the same gap.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        Row(modifier = Modifier.fillMaxWidth().clickable {
            onClick.invoke()
        }, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "",
                modifier = Modifier.size(70.dp).clip(RoundedCornerShape(8.dp)),
            )
            Spacer(modifier = Modifier.width(15.dp))

            // Text box
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The count is inserted unchanged, so 12 gives "12 songs".
                Text(
                    text = "$songCount songs",
                    style = MaterialTheme.typography.titleSmall,
                    color = Greyscale400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The spacer sits inside the let, so no 10dp gap is reserved when there is no action.
            // The title column then stretches to the row's edge.
            onAction?.let {
                Spacer(modifier = Modifier.width(10.dp))
                // Icon action
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp).clickable {
                        // The icon's own clickable takes the tap, so opening the actions does not
                        // also run the row's onClick.
                        onAction.invoke()
                    },
                    tint = Greyscale300
                )
            }
        }
    }
}
