package com.norvovio.etube.feature.screen.explore.component

import C.j_2
import J.e_2
import N3.x_2
import S.V_2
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
import h0.b_2
import java.util.Calendar
import o0.u_2
import x6.u0_2

@Composable
fun HeaderHomeComposable(
    model: UserModel?,
    onClickIcon: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = j_2.f,
        verticalAlignment = b_2.k
    ) {
        Row(
            horizontalArrangement = j_2.a,
            verticalAlignment = b_2.j
        ) {
            // A null model shows the bundled placeholder image, so the 40dp avatar slot is filled
            // even before user data exists.
            if(model == null) {
                Image(
                    painter = painterResource(id = R.drawable.img_loading_image),
                    contentDescription ="",
                    modifier = Modifier.size(40.dp).clip(e_2.a)
                )
            } else {
                // A user without an avatar URL still passes an empty string here rather than
                // dropping the image, so the row layout keeps its 40dp slot.
                ImageFromUrl(
                    e_2.a,
                    model.user?.avatarURL ?: "",
                    Modifier.size(40.dp).clip(e_2.a)
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            Column(
                modifier = Modifier.height(40.dp),
                verticalArrangement = j_2.e,
                horizontalAlignment = b_2.m
            ) {
                x_2.a(
                    text = getGreetingBasedOnTime(),
                    color = u_2.f,
                    fontSize = u0_2.u(12),
                )
                Spacer(modifier = Modifier.width(5.dp))
                // Falls back to "Guest User" when the model, its user, or the name is null.
                x_2.a(
                    text = model?.user?.name ?: "Guest User",
                    color = u_2.f,
                    fontSize = u0_2.u(16),
                    fontWeight = U0.u_2(700),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // Padding comes before clickable, so the 20dp end inset is not part of the tap area.
        Box(
            modifier = Modifier.padding(end = 20.dp).clickable { onClickIcon() }
        ) {
            V_2.a(
                painterResource(id = R.drawable.ic_search),
                "",
                modifier = Modifier.size(24.dp),
                tint = u_2.f
            )
        }
    }
}

/**
 * Ranges cover every hour 0..23: 5–11 morning, 12–17 afternoon, 18–21 evening, and 22–4 fall to
 * "Good night!". For example, 23:30 local time gives hour 23, so "Good night!".
 */
fun getGreetingBasedOnTime(): String {
    // The hour is read only when this is called, so the greeting changes only on recomposition.
    return when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
        in 5..11 -> "Good morning!"
        in 12..17 -> "Good afternoon!"
        in 18..21 -> "Good evening!"
        else -> "Good night!"
    }
}
