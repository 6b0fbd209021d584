/*
 * Routes one untyped argument to one of several behaviours, chosen by an integer fixed at
 * construction, so a single class can serve as many different callbacks. Selectors 0 to 13 cast
 * the argument and pass it to a named top-level function. Selectors 14 to 18 compute a result
 * inline, and every other selector formats a map entry. An instance holds no state beyond its
 * selector, so it can be shared and called repeatedly.
 */
package com.norvovio.etube.core.shimmer

import D.v_2
import V.a0_2
import V0.z_2
import Z7.d_2
import com.norvovio.etube.core.datajs.DataSupplier
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.account.component.noopBoolean
import com.norvovio.etube.feature.screen.addplaylist.view.ignorePlaylistSelection
import com.norvovio.etube.feature.screen.addplaylist.view.ignoreSearchText
import com.norvovio.etube.feature.screen.auth.view.onSignInError
import com.norvovio.etube.feature.screen.auth.view.popUpToInclusive
import com.norvovio.etube.feature.screen.auth.view.navigateToLogin
import com.norvovio.etube.feature.screen.auth.view.textOf
import com.norvovio.etube.feature.screen.premium.view.ignoreIndex
import com.norvovio.etube.feature.screen.premium.view.ignoreIntChange
import com.norvovio.etube.feature.screen.premium.view.ignoreTextChange
import com.norvovio.etube.feature.screen.premium.view.ignoreTextValue
import com.norvovio.etube.feature.utils.other.toTitleCaseWord
import com.norvovio.etube.service.formatEntry
import r3.G_2
import r3.O_2
import t8.a_2
import w8.l
import w8.o_2
import x8.y_2

// Shared one-argument function object; selector picks which callback runs.
class LambdaDispatcher(val selector: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // The selector is never validated: any value outside 0 to 18, negatives included, falls to
        // the else branch. An argument of the wrong type throws at its cast instead of being
        // skipped.
        return when (selector) {
            0 -> addArtistShimmerItems(
                input as v_2
            )

            1 -> noopBoolean(
                input as Boolean
            )

            2 -> ignoreSearchText(
                input as String
            )

            3 -> ignorePlaylistSelection(
                input as PlaylistModel
            )

            4 -> textOf(
                input as a0_2
            )

            5 -> navigateToLogin(
                input as G_2
            )

            6 -> popUpToInclusive(
                input as O_2
            )

            7 -> onSignInError(
                input as Exception
            )

            8 -> ignoreTextChange(
                input as z_2
            )

            9 -> ignoreIndex(
                input as Int
            )

            10 -> ignoreTextValue(
                input as z_2
            )

            11 -> ignoreIntChange(
                input as Int
            )

            12 -> toTitleCaseWord(
                input as String
            )

            13 -> formatEntry(
                input as MutableMap.MutableEntry<String, *>
            )

            // Ignores the argument; the result depends only on d_2.a.c called with a fixed input.
            14 -> d_2.a.c(2147418112) + 65536
            // Yields a Boolean that is true only when the argument is null.
            15 -> input == null
            // Selector 16 discards the argument and returns Unit; selector 17 returns the argument
            // unchanged.
            16 -> Unit
            17 -> input
            18 -> {
                // Registers five named entries on the passed builder in a fixed order, pairing
                // each with an o_2 that wraps DataSupplier ids 24 to 28 in sequence. The branch
                // works by mutating the argument and returns Unit.
                val descriptorBuilder = input as a_2
                a_2.a(
                    descriptorBuilder,
                    "JsonPrimitive",
                    o_2(DataSupplier(24))
                )
                a_2.a(descriptorBuilder, "JsonNull", o_2(DataSupplier(25)))
                a_2.a(descriptorBuilder, "JsonLiteral", o_2(DataSupplier(26)))
                a_2.a(descriptorBuilder, "JsonObject", o_2(DataSupplier(27)))
                a_2.a(descriptorBuilder, "JsonArray", o_2(DataSupplier(28)))
                Unit
            }

            else -> {
                // The destructuring needs a Map.Entry. The key is written into the builder through
                // y_2.a before the colon, so the result is the key's written form, then ':', then
                // the value's toString.
                val (key, value) = input as Map.Entry<String, l>
                val builder = StringBuilder()
                y_2.a(builder, key)
                builder.append(':').append(value).toString()
            }
        }
    }
}
