/*
 * Wraps MyLibraryView as a composable that takes no parameters, so that LibraryScreen can pass it
 * to CheckInternetView as the content to show. It forwards the main nav controller, the shared,
 * player and library view models, and the bottom inset unchanged.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.norvovio.etube.core.viewmodels.SharedViewModel
import com.norvovio.etube.feature.screen.mylibrary.data.getLibraryEnum
import com.norvovio.etube.feature.screen.mylibrary.view.MyLibraryView
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel

class LibraryContent(
    private val navControllerMain: NavHostController,
    private val sharedViewModel: SharedViewModel,
    private val playerViewModel: PlayerViewModel,
    private val myLibraryViewModel: MyLibraryViewModel,
    private val bottom: Dp
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The value of getLibraryEnum() is fetched on each composition and is not cached here.
        MyLibraryView(
            navControllerMain,
            sharedViewModel,
            playerViewModel,
            myLibraryViewModel,
            getLibraryEnum(),
            bottom
        )
    }
}
