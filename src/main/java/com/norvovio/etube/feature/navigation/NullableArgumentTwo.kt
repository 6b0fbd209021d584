/*
 * Repeats NullableArgumentOne's steps: calls a() on the g_2, then sets a.a and a.b true.
 */
package com.norvovio.etube.feature.navigation

import r3.g_2

internal object NullableArgumentTwo : (g_2) -> Unit {

    override operator fun invoke(navArgument: g_2) {
        navArgument.a()
        val builder = navArgument.a
        builder.a = true
        builder.b = true
    }
}
