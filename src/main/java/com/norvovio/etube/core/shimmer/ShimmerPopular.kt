/*
 * Draws a placeholder list card at 80% of the parent width, on a dark3 background with 30% rounded
 * corners. It holds `count` rows, each with a 70 dp square thumbnail block beside two text-line
 * bars. Plain Column and for loop are used instead of a lazy list, so every row is composed at
 * once and the card grows to fit them all. Every shimmer block uses ShimmerEffect with a 1000 ms
 * duration.
 */
package com.norvovio.etube.core.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale800

/**
 * With `count` at 0 the loop body never runs, leaving only the card background and its 40 dp of
 * vertical padding.
 */
@Composable
fun ShimmerPopular(
    count: Int
) {
    // The outer column draws only the rounded background; its 0.8 fraction is taken from the
    // parent's width.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .background(dark3, RoundedCornerShape(30)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 20 dp padding on all sides sits inside the background, so the rows stay clear of the
        // rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each pass adds one row; the gap after it is decided separately at the end.
            for (i in 0 until count) {
                // The fixed 70 dp height matches the thumbnail, so every row has the same height
                // whatever its bars measure.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The square thumbnail fills the full row height.
                    ShimmerEffect(
                        modifier = Modifier
                            .size(70.dp)
                            .background(greyscale800, RoundedCornerShape(20.dp)),
                        durationMillis = 1000,
                        shape = RoundedCornerShape(20.dp)
                    )
                    // Separates the thumbnail from the text bars.
                    Spacer(modifier = Modifier.width(20.dp))
                    // With Center arrangement, the two bars, 18 + 12 + 12 = 42 dp tall together,
                    // sit centred in the 70 dp height, leaving 14 dp above and 14 dp below.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .padding(end = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title bar is 80% of the space left beside the thumbnail after the 20
                        // dp end padding.
                        ShimmerEffect(
                            modifier = Modifier
                                .fillMaxWidth(0.8f)
                                .height(18.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(greyscale800, RectangleShape),
                            durationMillis = 1000,
                            shape = RoundedCornerShape(10.dp)
                        )
                        // Vertical gap between the title bar and the subtitle bar.
                        Spacer(modifier = Modifier.height(12.dp))
                        // The shorter subtitle bar, at half the available width, so the two bars
                        // read as lines of different length.
                        ShimmerEffect(
                            modifier = Modifier
                                .fillMaxWidth(0.5f)
                                .height(12.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(greyscale800, RectangleShape),
                            durationMillis = 1000,
                            shape = RoundedCornerShape(10.dp)
                        )
                    }
                }
                // Adds a gap only between rows, never after the last one. For example, `count` 3
                // gives two gaps, so the content is 3·70 + 2·12 = 234 dp plus 40 dp of padding.
                if (i < count - 1) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}
