/*
 * Draws one compact, tappable card for a PlaylistModel: a round thumbnail on the left, then a
 * title with a check icon and a grey description beneath it. Every nullable field has a fallback,
 * so the card renders even with partial data. Taps are reported only through the onClick callback.
 */
package com.norvovio.etube.feature.screen.explore.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.utils.other.ImageFromUrl
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun ItemArtistHome(
    item : PlaylistModel,
    onClick : () -> Unit,
) {
    // Modifier order matters here. The clip comes first, so the dark grey fill drawn after it
    // takes the 10dp rounded corners. The clickable comes after padding, so it covers only the
    // 6dp-inset content area. The 60dp height fits the 48dp thumbnail plus 6dp of padding on each
    // side.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .height(60.dp)
            .background(Color.DarkGray, RectangleShape)
            .padding(6.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null thumbnail is passed on as an empty string.
        ImageFromUrl(
            CircleShape,
            item.thumbnail ?: "",
            Modifier
                .size(48.dp)
                .clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing title or description shows "_" instead of leaving an empty gap.
                Text(
                    item.title ?: "_", color = Color.White,
                    fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Color.Unspecified leaves the drawable's own colours untouched instead of
                // applying the default content tint. The null description keeps this decorative
                // icon out of accessibility announcements.
                Icon(
                    painterResource(id = R.drawable.ic_check_artist),
                    null, modifier = Modifier.size(15.dp), tint = Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            // Because width(100.dp) is applied first, it fixes the description box at 100dp wide
            // whatever the text length.
            Box(
                modifier = Modifier.width(100.dp).widthIn(100.dp, 150.dp)
            ) {
                Text(text = item.description ?: "_",
                    color = Color.Gray, fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
