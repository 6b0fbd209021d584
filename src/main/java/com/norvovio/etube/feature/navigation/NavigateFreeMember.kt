/*
 * Callable action that opens the "free_member" route on the wrapped NavController.
 */
package com.norvovio.etube.feature.navigation

import androidx.navigation.NavController

class NavigateFreeMember(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("free_member")
    }
}
