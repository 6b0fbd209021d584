/*
 * Draws one artist entry from a PlaylistModel: a round 70 dp thumbnail, then a one-line title and
 * a one-line description, and an optional trailing menu icon. A tap anywhere on the row calls
 * onClick, while the menu icon appears only when onArtistClick is given and calls that instead. A
 * null thumbnail, title or description is replaced by an empty string.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.theme.Greyscale400
import com.norvovio.etube.feature.utils.other.ImageFromUrl

/**
 * The caller's modifier is applied first to the outer column, before its own full width and 12 dp
 * bottom padding.
 */
@Composable
fun ItemArtists(
    artistsModel: PlaylistModel,
    onClick: () -> Unit,
    onArtistClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole row is clickable, but a tap on the menu icon goes to the icon's own clickable,
        // so it does not also fire onClick.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable {
                    onClick.invoke()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageFromUrl(
                CircleShape,
                artistsModel.thumbnail ?: "",
                Modifier.size(70.dp),
            )
            Spacer(modifier = Modifier.width(15.dp))
            // Weight 1 gives the text column only the space left after the image, spacers and
            // optional icon, so long text is cut with an ellipsis instead of pushing the icon off
            // the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = artistsModel.title ?: "",
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = artistsModel.description ?: "",
                    color = Greyscale400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // With no callback there is no spacer and no icon, so the text column reaches the
            // row's end.
            if (onArtistClick != null) {
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            onArtistClick.invoke()
                        },
                    tint = Greyscale300
                )
            }
        }
    }
}
