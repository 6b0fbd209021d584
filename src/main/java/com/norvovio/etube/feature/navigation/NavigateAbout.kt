/*
 * Callable action that opens the "About" route on the wrapped NavController.
 */
package com.norvovio.etube.feature.navigation

import androidx.navigation.NavController

class NavigateAbout(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("About")
    }
}
