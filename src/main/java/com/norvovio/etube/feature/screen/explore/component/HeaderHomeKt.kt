/*
 * Draws a header row with the user's avatar, a time-of-day greeting and the user's name on the
 * left, and a tappable icon on the right. HeaderHomeComposable reads the nullable UserModel to
 * choose between a placeholder image and a URL image, and to fall back to "Guest User" for the
 * name. The greeting text comes from getGreetingBasedOnTime, which reads the device clock each
 * time the header composes. Taps on the icon go to the caller through onClickIcon, and the header
 * keeps no state of its own.
 */
package com.norvovio.etube.feature.screen.explore.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.norvovio.etube.core.model.UserModel
import com.norvovio.etube.feature.utils.other.ImageFromUrl
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Calendar

@Composable
fun HeaderHomeComposable(
    model: UserModel?,
    onClickIcon: () -> Unit
) {
    // SpaceBetween pushes the avatar-and-text group to the start edge and the icon box to the end
    // edge of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null model shows a bundled placeholder. A non-null model whose user is null still
            // takes the URL branch.
            if(model == null) {
                Image(
                    painter = painterResource(id = R.drawable.img_loading_image),
                    contentDescription ="",
                    modifier = Modifier.size(40.dp).clip(CircleShape)
                )
            } else {
                // The URL falls back to an empty string when either the user or its avatarURL is
                // null.
                ImageFromUrl(
                    CircleShape,
                    model.user?.avatarURL ?: "",
                    Modifier.size(40.dp).clip(CircleShape)
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // The column is fixed at 40dp, the same height as the avatar, so that centred vertical
            // arrangement lines the two text lines up against the image.
            Column(
                modifier = Modifier.height(40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The call is not remembered, so the greeting changes only when this composable
                // recomposes, not when the hour rolls over.
                Text(
                    text = getGreetingBasedOnTime(),
                    color = Color.White,
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = model?.user?.name ?: "Guest User",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The end padding is applied before clickable, so the 20dp gap sits outside the tap area.
        Box(
            modifier = Modifier.padding(end = 20.dp).clickable { onClickIcon() }
        ) {
            Icon(
                painterResource(id = R.drawable.ic_search),
                "",
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
    }
}

fun getGreetingBasedOnTime(): String {
    // HOUR_OF_DAY runs 0 to 23 in the default time zone. For example, 17 gives afternoon and 22
    // gives night, and 0 to 4 also fall through to the else branch.
    return when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
        in 5..11 -> "Good morning!"
        in 12..17 -> "Good afternoon!"
        in 18..21 -> "Good evening!"
        else -> "Good night!"
    }
}
