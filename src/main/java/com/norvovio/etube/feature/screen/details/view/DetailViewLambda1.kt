/*
 * Draws a 28 dp icon from the image returned by a_2.o(), with an empty content description and
 * u_2.f as Icon's last argument.
 */
package com.norvovio.etube.feature.screen.details.view

import M3.a_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import o0.u_2

internal val DetailViewLambda1: @Composable () -> Unit = {
    val iconsHolder0 = a_2.o()
    Icon(iconsHolder0, "", Modifier.Companion.size(28.dp), u_2.f)
}
