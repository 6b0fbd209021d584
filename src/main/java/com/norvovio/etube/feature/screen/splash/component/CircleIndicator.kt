/*
 * Draws a centered, full-width row of three 8 dp circular dots, filling the dot whose number
 * matches selectedPage with primary500 and the others with greyscale600.
 */
package com.norvovio.etube.feature.screen.splash.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.greyscale600
import com.norvovio.etube.feature.theme.primary500

@Composable
fun CircleIndicator(selectedPage: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pages are numbered from 1.
        for (index in 1..3) {
            // The outer box adds 5 dp on each side, so the dot keeps its 8 dp size and
            // neighbouring dots sit 10 dp apart.
            Box(modifier = Modifier.padding(horizontal = 5.dp), contentAlignment = Alignment.TopStart) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            color = if (index == selectedPage) {
                                // With selectedPage 2 the middle dot is highlighted, while a value
                                // outside 1 to 3, such as 0, leaves every dot grey.
                                primary500
                            } else {
                                greyscale600
                            },
                            shape = CircleShape
                        )
                )
            }
        }
    }
}
