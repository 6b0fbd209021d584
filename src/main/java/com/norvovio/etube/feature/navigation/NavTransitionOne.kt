/*
 * Supplies a 200 ms fade-in as an enter transition for navigation entries; the transition scope is
 * ignored, so every entry gets this same animation.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object NavTransitionOne : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override operator fun invoke(navHost: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(tween(200))
    }
}
