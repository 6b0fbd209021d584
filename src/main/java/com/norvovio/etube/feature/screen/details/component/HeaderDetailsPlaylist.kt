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
 * Both icons here are fixed at 28.dp and tinted White, so the drawables' own colours never show.
 */
internal val playlistShuffleIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_shuffle_player),
            "",
            Modifier.size(28.dp),
            Color.White
        )
    }
internal val playlistMoreIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_more_player),
            "",
            Modifier.size(28.dp),
            Color.White
        )
    }
/**
 * The RowScope receiver restricts this to Row-based slots. The label uses titleMedium with its
 * colour forced to White.
 */
internal val playlistPlayButtonContent: @Composable RowScope.() -> Unit =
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
