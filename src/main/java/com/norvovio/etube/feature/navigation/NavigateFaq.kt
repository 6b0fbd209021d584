/*
 * Callable action that opens the "FAQ" route on the wrapped NavController.
 */
package com.norvovio.etube.feature.navigation

import androidx.navigation.NavController

class NavigateFaq(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("FAQ")
    }
}
