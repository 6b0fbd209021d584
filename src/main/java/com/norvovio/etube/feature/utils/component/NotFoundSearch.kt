/*
 * Renders the empty state for a search: the not-found picture, a white title and a grey
 * explanation, stacked and centered with 10 dp gaps. Unlike the general not-found block, the
 * caller must pass a modifier, and both texts are fixed literals rather than string resources.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.greyscale500

@Composable
fun NotFoundSearch(modifier: Modifier) {
    val currentConfiguration = LocalConfiguration.current
    val screenWidthDp = currentConfiguration.screenWidthDp
    // The caller's modifier reaches only this outer box, which fills the width and centers the
    // column below.
    Box(modifier = modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {

        // Filling the width here lets CenterHorizontally center each child across the whole row,
        // so the picture and both texts share one vertical axis.
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The side is 40 percent of the screen width in dp, taken from the configuration
            // rather than the parent, so a 360 dp screen gives a 144 dp square wherever this is
            // placed.
            Image(
                painter = painterResource(R.drawable.img_not_found),
                contentDescription = "",
                modifier = Modifier
                    .size((screenWidthDp * 0.4).dp)
            )
            Spacer(Modifier.height(10.dp))
            Text("Not Found", color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(10.dp))
            Text(
                "Sorry, the keyword you entered cannot be found, please check again or search with another keyword.",
                color = greyscale500,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
