/*
 * Callable action that opens the "accountmain" route on the wrapped NavController.
 */
package com.norvovio.etube.feature.navigation

import androidx.navigation.NavController

class NavigateAccountMain(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("accountmain")
    }
}
