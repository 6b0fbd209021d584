package com.norvovio.etube.feature.screen.details.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.greyscale500

/**
 * This runs in RowScope, so it must be placed in a Row-based slot. Image leaves the icon untinted.
 */
internal val artistsFollowButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        Image(
            painter = painterResource(R.drawable.ic_my_library),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))

        // copy overrides only the colour and weight. Every other property of titleMedium is kept.
        Text(
            text = stringResource(R.string.FOLLOW),
            style = MaterialTheme.typography.titleMedium.copy(
                color = greyscale500,
                fontWeight = FontWeight.W300
            )
        )
    }
/**
 * fillMaxSize takes whatever bounds the caller gives, so the caller must constrain the size or the
 * image spans the parent.
 */
internal val artistsPauseIcon: @Composable () -> Unit =
    @Composable {
        Image(
            painter = painterResource(R.drawable.ic_pause_player),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    }
