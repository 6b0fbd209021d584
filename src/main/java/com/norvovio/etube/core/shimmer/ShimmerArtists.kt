/*
 * Draws placeholder rows from ShimmerEffect boxes inside horizontal lists that cannot be scrolled.
 * ShimmerArtistHome draws ten fixed rounded tiles. ShimmerArtists draws a caller-chosen number of
 * columns, and each column is an image-sized tile above a thin caption bar.
 */
package com.norvovio.etube.core.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.greyscale800

/**
 * Ten tiles of 150 by 60 dp, each with a grey background rounded at 5 dp, under a shimmer drawn
 * with a 10 dp corner shape.
 */
@Composable
fun ShimmerArtistHome() {
    // Scrolling is disabled, so LazyRow composes only the items that fit within the row's width.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false
    ) {
        items(10) {
            ShimmerEffect(
                modifier = Modifier
                    .width(150.dp)
                    .height(60.dp)
                    .background(greyscale800, RoundedCornerShape(5.dp)),
                duration = 1000,
                shape = RoundedCornerShape(10.dp)
            )
        }
    }
}

/**
 * count sets the number of columns. width is in dp and is converted for each item. aspectRatio
 * derives the tile height from that width, so 130 dp at 1f gives a 130 dp square.
 */
@Composable
fun ShimmerArtists(count: Int, width: Double = 130.0, shape: RoundedCornerShape = CircleShape, aspectRatio:Float=1f) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false
    ) {
        items(count) {
            // The column is exactly as wide as the tile, so the caption bar's fillMaxWidth matches
            // the tile.
            Column(modifier = Modifier.width(width.dp)) {
                ShimmerEffect(
                    modifier = Modifier
                        .width(width.dp)
                        .background(greyscale800, shape).aspectRatio(aspectRatio),
                    duration = 1000,
                    shape = shape
                )
                // Fixed 10 dp gap between the tile and its caption bar.
                Spacer(Modifier.height(10.dp))
                // The caption bar spans the column minus 10 dp on each side, giving 110 dp at the
                // default 130 dp width.
                ShimmerEffect(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .height(10.dp)
                        .background(greyscale800, RoundedCornerShape(5.dp)),
                    duration = 1000,
                    shape = RoundedCornerShape(5.dp)
                )
            }
        }
    }
}
