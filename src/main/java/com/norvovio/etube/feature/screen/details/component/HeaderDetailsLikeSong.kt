package com.norvovio.etube.feature.screen.details.component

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
 * Icon tints the drawable White, replacing its own colours.
 */
internal val likeSongShuffleIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_shuffle_player),
            "",
            Modifier.size(28.dp),
            Color.White
        )
    }
/**
 * This can only be invoked inside a Row, such as a Button slot. It lays out a 20.dp icon, an 8.dp
 * gap, then the label.
 */
internal val likeSongPlayButtonContent: @Composable RowScope.() -> Unit =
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
