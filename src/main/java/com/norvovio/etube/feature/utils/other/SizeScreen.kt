package com.norvovio.etube.feature.utils.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The screen's current size in dp, for layouts that scale with it. */
class SizeScreen {
    @Composable
    fun screenWidth(): Int = LocalConfiguration.current.screenWidthDp

    @Composable
    fun screenHeight(): Int = LocalConfiguration.current.screenHeightDp
}
