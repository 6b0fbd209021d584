/*
 * Predicate that is true when a BottomNav item's route equals the route captured at construction.
 */
package com.norvovio.etube.feature.navigation

class BottomNavRouteMatcher(
    private val currentRoute: String
) : (BottomNav) -> Boolean {

    override fun invoke(item: BottomNav): Boolean {
        return item.route == currentRoute
    }
}
