/*
 * Gives a 200 ms fade-in enter transition, the same as NavTransitionOne; the scope argument is
 * never read, so each destination fades in alike.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object NavTransitionTwo : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override operator fun invoke(navHost: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(tween(200))
    }
}
