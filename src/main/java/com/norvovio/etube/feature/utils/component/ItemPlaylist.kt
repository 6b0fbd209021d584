/*
 * Draws one playlist row with a 70 dp thumbnail, a one-line title, a subtitle, and trailing
 * controls that appear only when their callbacks are given. Which optional callbacks are non-null
 * shapes the layout as well as the behaviour. onLongClick switches the subtitle from a song count
 * to a dated label and adds a MoreVert button. onSelect together with onMoreClick adds a selection
 * mark.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.theme.Greyscale400
import com.norvovio.etube.feature.utils.other.ImageFromUrl
import com.norvovio.etube.feature.utils.other.convertDate

@Composable
fun ItemPlaylist(
    playlistModel: PlaylistModel,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onMoreClick: ((PlaylistModel) -> Boolean)? = null,
    onSelect: ((PlaylistModel) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so fillMaxWidth and the 12 dp bottom gap are chained
    // after whatever it already sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Selection mode takes precedence over the plain click
                    onSelect?.invoke(playlistModel) ?: onClick.invoke()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageFromUrl(
                shape = RoundedCornerShape(10.dp),
                url = playlistModel.thumbnail ?: "",
                modifier = Modifier.size(70.dp)
            )
            Spacer(modifier = Modifier.width(15.dp))

            // weight(1f) gives the text column all width left after the thumbnail, spacer and
            // trailing icons, so long titles ellipsize instead of pushing the icons out of the
            // row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = playlistModel.title.orEmpty(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(8.dp))

                // onLongClick is only tested for presence here: with it null and a count of 12 the
                // line reads "12 songs", and with it set the line reads "Playlist | " followed by
                // convertDate's result for createdAt, with null passed as an empty string.
                Text(
                    text = onLongClick?.let {
                        "Playlist | ${convertDate(playlistModel.createdAt.orEmpty())}"
                    } ?: "${playlistModel.count} songs",
                    color = Greyscale400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            // Both callbacks are needed, because onMoreClick is read as a predicate that chooses
            // the drawable and onSelect handles taps on it.
            if (onSelect != null && onMoreClick != null) {
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(
                        id = if (onMoreClick(playlistModel)) {
                            R.drawable.ic_agree_policy_color
                        } else {
                            R.drawable.ic_agree_policy_no_color
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // This is the same call the row tap makes when onSelect is set, so
                            // tapping the mark or the row has one effect.
                            onSelect.invoke(playlistModel)
                        }
                )
            }

            onLongClick?.let {
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // A plain tap on this icon, not a long press, is what calls
                            // onLongClick; the row itself has no long-click handler.
                            onLongClick()
                        },
                    tint = Greyscale300
                )
            }
        }
    }
}
