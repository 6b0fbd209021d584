/*
 * Shows a loading image centered across the full width and spins it. A remembered angle is raised
 * by 10 degrees every 100 ms, and graphicsLayer applies it as a z-axis rotation, so each change
 * redraws the image at the new angle.
 */
package com.norvovio.etube.feature.screen.splash.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LoadingRotating() {
    // The image side is 15% of the screen width, so a 400 dp wide screen gives a 60 dp square.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    var rotation by remember { mutableFloatStateOf(0f) }

    // Hiệu ứng xoay hình ảnh
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, the effect starts once each time this enters composition. The loop runs in
    // the remembered coroutine scope, which is cancelled when this leaves composition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            while (true) {
                // The angle is never wrapped, and it turns 100 degrees per second, one full turn
                // every 3.6 s.
                rotation += 10f // Tăng góc quay
                delay(100L)
            }
        }
    }

    // Hiển thị hình ảnh xoay
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.img_loading),
            contentDescription = "Rotating Image",
            modifier = Modifier
                .size((screenWidthDp * 0.15).dp)
                .graphicsLayer(rotationZ = rotation), // Áp dụng hiệu ứng xoay
            contentScale = ContentScale.Crop
        )
    }
}
