/*
 * Builds a path with two segments from name and date, so ("Gold", "x") navigates to
 * "vip_premium/Gold/x"; both values are inserted as given.
 */
package com.norvovio.etube.feature.navigation

import androidx.navigation.NavController

class NavigateVipPremium(
    private val navController: NavController
) : (String,String) -> Unit {

    override fun invoke(name: String, date: String) {
        navController.navigate("vip_premium/$name/$date")
    }
}
