package com.norvovio.etube.feature.screen.explore.component

import C.j_2
import J.e_2
import S.V_2
import S.n2_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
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
import h0.b_2
import o0.L_2
import o0.u_2
import x6.u0_2

@Composable
fun ItemArtistHome(
    item : PlaylistModel,
    onClick : () -> Unit,
) {
    // Clip comes before background so the fill follows the rounded corners. Clickable comes after
    // padding, so the 6dp inset does not react to taps.
    Row(
        modifier = Modifier
            .clip(e_2.a(10.dp))
            .height(60.dp)
            .background(u_2.c, L_2.a)
            .padding(6.dp)
            .clickable { onClick() },
        horizontalArrangement = j_2.a,
        verticalAlignment = b_2.j
    ) {
        // A missing thumbnail passes an empty string instead of skipping the image, so the 48dp
        // slot always keeps its size.
        ImageFromUrl(
            e_2.a,
            item.thumbnail ?: "",
            Modifier
                .size(48.dp)
                .clip(e_2.a)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            horizontalAlignment = b_2.m
        ) {
            Row(
                verticalAlignment = b_2.k
            ) {
                // A missing title or description is shown as "_" rather than left blank.
                n2_2.b(
                    item.title ?: "_", color = u_2.f,
                    fontSize = u0_2.u(14), fontWeight = U0.u_2.i,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.width(4.dp))
                V_2.a(
                    painterResource(id = R.drawable.ic_check_artist),
                    null, modifier = Modifier.size(15.dp), tint = u_2.n
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Box(
                modifier = c_2.o(c_2.b(Modifier, 100.dp), 100.dp, 150.dp)
            ) {
                n2_2.b(text = item.description ?: "_",
                    color = u_2.d, fontSize = u0_2.u(12),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
