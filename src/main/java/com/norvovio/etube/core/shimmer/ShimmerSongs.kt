/*
 * Draws count placeholder song rows, each a 70dp square tile beside two bars shaped like text
 * lines, all drawn through ShimmerEffect with the same 1000 ms duration. The outer Column stacks
 * the rows and puts 12dp gaps only between them. The enabled flag only shifts everything right by
 * 20dp. Nothing is remembered between recompositions, so the layout depends on the two parameters
 * alone.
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
import com.norvovio.etube.feature.theme.Greyscale800

/**
 * A count of 0 or less gives an empty Column because repeat runs no iterations. For count = 3 the
 * total height is 3 × 70 + 2 × 12 = 234dp.
 */
@Composable
fun ShimmerSongs(count: Int, enabled: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (enabled) 20.dp else 0.dp)
    ) {
        // Each row is fixed at 70dp tall so the square tile and the text column have the same
        // height.
        repeat(count) { index ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                verticalAlignment = Alignment.Top
            ) {

                // The background shape and the shape passed in both use 20dp corners, so the grey
                // base matches the tile's outline.
                ShimmerEffect(
                    modifier = Modifier
                        .size(70.dp)
                        .background(
                            Greyscale800,
                            shape = RoundedCornerShape(
                                20.dp
                            )
                        ),
                    durationMillis = 1000,
                    shape = RoundedCornerShape(20.dp)
                )
                Spacer(modifier = Modifier.width(20.dp))
                // Inside the Row, fillMaxWidth takes the width left over after the 70dp tile and
                // the 20dp spacer. The 20dp end padding then shrinks the area the bars measure
                // against.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .padding(end = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Clipping before background makes the RectangleShape fill take the 10dp
                    // rounded outline. The 0.8f is a fraction of the padded column width, so this
                    // top bar is longer than the 0.5f bar below it.
                    ShimmerEffect(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .height(18.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(
                                Greyscale800,
                                shape = RectangleShape
                            ),
                        durationMillis = 1000,
                        shape = RoundedCornerShape(10.dp)
                    )
                    // With the 18dp and 12dp bars this gives 42dp of content, which
                    // Arrangement.Center places in the middle of the 70dp column.
                    Spacer(modifier = Modifier.height(12.dp))
                    ShimmerEffect(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .height(12.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(
                                Greyscale800,
                                shape = RectangleShape
                            ),
                        durationMillis = 1000,
                        shape = RoundedCornerShape(10.dp)
                    )
                }
            }
            // Comparing against count - 1 skips the spacer after the last row, so the list ends
            // without a trailing gap.
            if (index < count - 1) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
