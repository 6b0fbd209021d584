/*
 * Click handler that inverts SharedViewModel.orientationScreen on each call by reading and then
 * writing it.
 */
package com.norvovio.etube.feature.navigation

import com.norvovio.etube.core.viewmodels.SharedViewModel

class ToggleOrientationClick(private val sharedViewModel: SharedViewModel) : () -> Unit {

    override fun invoke() {
        sharedViewModel.orientationScreen = !sharedViewModel.orientationScreen
    }
}
