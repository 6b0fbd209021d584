package com.norvovio.etube.feature.utils.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.norvovio.etube.R

/** A picture loaded from url, cut to shape; the loading placeholder shows until it arrives, the failed one if it can't. */
@Composable
fun ImageFromUrl(shape: Shape, url: String, modifier: Modifier = Modifier) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.clip(shape),
        contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.img_loading_image),
        error = painterResource(R.drawable.img_loading_image_fail),
    )
}
