/*
 * Draws a horizontal, scrollable strip of `count` pill-shaped placeholder chips, spaced 12 dp
 * apart, each animated by ShimmerEffect over 1000 ms. Chip size scales with
 * SizeScreen().screenWidth(), and `isStart` adds a 20 dp lead-in before the first chip.
 */
package com.norvovio.etube.core.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.greyscale800
import com.norvovio.etube.feature.utils.other.SizeScreen

// region Composable Hashtag
@Composable
fun ShimmerHashtag(
    // region Define
    count: Int,
    height: Double = SizeScreen().screenWidth() * 0.08,
    isStart: Boolean = false,
) {
    // endregion

    // region Content

    LazyRow(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = if (isStart) 20.dp else 0.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // LazyRow composes only the chips in view, so a large `count` does not build every chip at
        // once.
        items(count) {
            // Chip width is 18% of the screen-width value; 400 gives 72 dp, while the default
            // height gives 32 dp.
            val width = (SizeScreen().screenWidth() * 0.18).toFloat()
            // The corner radius equals the full chip height, which exceeds half the height, so
            // Compose rounds the ends fully; the clip cuts the rectangular background to that pill
            // outline.
            ShimmerEffect(
                Modifier
                    .width(width.dp)
                    .height(height.toFloat().dp)
                    .clip(RoundedCornerShape(height.toFloat().dp))
                    .background(greyscale800, RectangleShape),
                durationMillis = 1000,
                shape = RoundedCornerShape(height.toFloat().dp)
            )
        }
    }
    // endregion
}
// endregion
