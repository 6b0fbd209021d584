/*
 * Draws the ic_search drawable, loaded through painterResource, as a 28 dp icon with an empty
 * content description; its size and last argument match DetailViewLambda1, so the two icons look
 * alike.
 */
package com.norvovio.etube.feature.screen.details.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import o0.u_2

internal val DetailViewLambda2: @Composable () -> Unit = {
    val icSearch0 = painterResource(R.drawable.ic_search)
    Icon(icSearch0, "", Modifier.Companion.size(28.dp), u_2.f)
}
