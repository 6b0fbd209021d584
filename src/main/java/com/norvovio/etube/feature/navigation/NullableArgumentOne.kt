/*
 * Calls a() on the given g_2, then sets a.a and a.b to true.
 */
package com.norvovio.etube.feature.navigation

import r3.g_2

internal object NullableArgumentOne : (g_2) -> Unit {

    override operator fun invoke(navArgument: g_2) {
        navArgument.a()
        val builder = navArgument.a
        builder.a = true
        builder.b = true
    }
}
