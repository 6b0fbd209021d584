/*
 * Draws a two-column grid of placeholder cards while real content is loading, one card for each of
 * `count` grid items. Each card is a dark3 row holding a square ShimmerEffect block, a 10 dp gap
 * and one 18 dp-tall ShimmerEffect bar. The card width comes from the value of
 * SizeScreen().screenWidth(), and by default so does the square's side. Both are taken as dp.
 */
package com.norvovio.etube.core.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.dark3
import com.norvovio.etube.feature.theme.greyscale800
import com.norvovio.etube.feature.utils.other.SizeScreen

// region Composable Global
@Composable
fun ShimmerGlobal(
    // region Define
    count: Int,
    height: Double = SizeScreen().screenWidth() * 0.2,
    shape: RoundedCornerShape = RoundedCornerShape(20),
    // endregion

    // region Content
) {
    // Fixed(2) splits the available width into two equal columns, with 16 dp between them. The
    // same 16 dp also separates the rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // With `count` of 5, the grid composes five cards over three rows, and the last row holds
        // one card.
        items(count) {
            // Recomputed for every item, as 45% of the screen-width value; a value of 400 gives
            // 180 dp, leaving two cards plus the 16 dp gap within 376 dp.
            val width = (SizeScreen().screenWidth() * 0.45).toFloat()

            // The row sets no height, so it takes the height of its tallest child, the square
            // block.
            Row(
                modifier = Modifier
                    .width(width.dp)
                    .background(dark3, shape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `height` sets both sides of this block, so with the default 0.2 factor and a
                // width value of 400 it is an 80 dp square.
                ShimmerEffect(
                    Modifier
                        .size(height.toFloat().dp)
                        .background(greyscale800, shape),
                    durationMillis = 1000,
                    shape = shape
                )
                // Keeps the text bar from touching the square block.
                Spacer(modifier = Modifier.width(10.dp))
                // fillMaxWidth here takes whatever row width is left after the square and spacer,
                // e.g. 180 − 80 − 10 = 90 dp, minus 5 dp padding on each side.
                ShimmerEffect(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                        .height(18.dp)
                        .background(greyscale800, RoundedCornerShape(18.dp)),
                    durationMillis = 1000,
                    shape = RoundedCornerShape(18.dp)
                )
            }
        }
    }
    // endregion
}
// endregion
