/*
 * Holds two fixed composable icon slots for the player's top bar: a white back arrow rotated to
 * point down, and a white "more" drawable. Because they are vals in an object, each call site
 * reuses the same lambda instance rather than building a new one.
 */
package com.norvovio.etube.feature.screen.player.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R

object TopBarPlayerLambdas {
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBackIosNew,
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .graphicsLayer {
                    // back arrow turned to point downwards
                    rotationZ = -90f
                },
            tint = Color.White
        )
    }

    /**
     * At 28dp, this icon is slightly larger than the 24dp arrow in lambda1.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_more_player),
            contentDescription = "",
            modifier = Modifier.size(28.dp),
            tint = Color.White
        )
    }
}
