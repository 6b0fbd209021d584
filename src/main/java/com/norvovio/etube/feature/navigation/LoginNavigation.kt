/*
 * Passed wherever a () -> Unit callback is expected, it navigates the held controller to the
 * "login" route.
 */
package com.norvovio.etube.feature.navigation

import androidx.navigation.NavController

internal class LoginNavigation(
    private val navControllerEtube: NavController
) : () -> Unit {

    override operator fun invoke() {
        navControllerEtube.navigate(route = "login")
    }
}
