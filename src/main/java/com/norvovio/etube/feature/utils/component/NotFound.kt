/*
 * Shows a centered empty-state block: a not-found picture with a grey caption under it. The
 * caller's modifier goes only to the outer full-width box. When no text is passed, the caption
 * falls back to a string resource.
 */
package com.norvovio.etube.feature.utils.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.greyscale500

@Composable
fun NotFound(
    text: String = stringResource(R.string.CANNOT_BE_FOUND),
    modifier: Modifier = Modifier
) {
    // The size comes from the device screen, not from the space the parent gives, so the picture
    // stays the same in narrow containers; a 360 dp wide screen gives a 144 dp square.
    val currentConfiguration = LocalConfiguration.current
    val screenWidthDp = currentConfiguration.screenWidthDp
    Box(
        modifier = modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.Center
    ) {
        // With no horizontal alignment set, the children stay start-aligned; only the column as a
        // whole is centered by the box.
        Column(modifier = Modifier.wrapContentSize()) {
            Image(
                painter = painterResource(R.drawable.img_not_found),
                contentDescription = "",
                modifier = Modifier.size((screenWidthDp * 0.4).dp)
            )
            Text(
                text = text,
                color = greyscale500,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
