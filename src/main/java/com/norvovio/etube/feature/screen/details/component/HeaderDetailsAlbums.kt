package com.norvovio.etube.feature.screen.details.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R

/**
 * Image draws the drawable in its own colours; unlike the Icon lambdas below, no tint is applied.
 */
internal val albumsLibraryIcon: @Composable () -> Unit =
    @Composable {
        Image(
            painterResource(R.drawable.ic_my_library),
            "",
            Modifier.size(28.dp)
        )
    }
/**
 * Icon tints the whole drawable White, so the drawable's own colours are ignored.
 */
internal val albumsShuffleIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_shuffle_player),
            "",
            Modifier.size(28.dp),
            Color.White
        )
    }
/**
 * The RowScope receiver means this can only be invoked inside a Row, such as a Button's content
 * slot. The icon, gap and label lay out left to right.
 */
internal val albumsPlayButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_pause),
            "",
            Modifier.size(20.dp),
            Color.White
        )

        Spacer(Modifier.width(8.dp))

        Text(
            "Play",
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )
    }
