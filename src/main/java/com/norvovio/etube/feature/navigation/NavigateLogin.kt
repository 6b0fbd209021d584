/*
 * Callable action that opens the "login" route on the wrapped NavController.
 */
package com.norvovio.etube.feature.navigation

import androidx.navigation.NavController

class NavigateLogin(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("login")
    }
}
