/*
 * Draws a loading overlay: a full-width strip painted with the given background holds a
 * translucent rounded card sized from the screen, and the card centers a spinner above a
 * "Loading..." label. Taps that land on the strip are taken by an empty click handler and trigger
 * nothing.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.primary500

@Composable
fun ReloadScreen(modifier: Modifier = Modifier, backgroundColor: Color = Color.Transparent) {
    // Both dimensions come from the whole screen, not from the parent, so a 360 by 800 dp screen
    // gives a card 288 dp wide and 160 dp tall wherever this is placed.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp

    // The strip fills only the width; its height wraps the card unless the caller's modifier asks
    // for more. The default Transparent background leaves whatever is behind visible around the
    // card.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(
                backgroundColor
            )
            .clickable { },
        contentAlignment = Alignment.Center
    ) {
        // Container tự động scale theo tỉ lệ màn hình
        Box(
            modifier = Modifier
                .width((screenWidth * 0.8).dp)
                .height((screenHeight * 0.2).dp)
                .background(
                    color = Color.White.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(15.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The column fills the card so that centered arrangement and alignment place the 50 dp
            // spinner, the 20 dp gap and the label as one group in the card's middle.
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No progress value is given, so the indicator is indeterminate and keeps spinning
                // for as long as this composable is shown.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(50.dp)
                        .fillMaxSize(),
                    color = primary500,
                    strokeWidth = 4.dp
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    "Loading...",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}
