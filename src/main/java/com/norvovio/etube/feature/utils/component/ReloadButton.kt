/*
 * Shows a white indeterminate spinner centered in a full-width strip. The size argument is read as
 * dp, so the default 30 draws a 30 dp indicator with a 3 dp stroke.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ReloadButton(size: Int = 30, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(size.dp)
                .fillMaxSize(1f),
            color = Color.White, strokeWidth = 3.dp
        )
    }
}
