/*
 * Runs one of eight branches picked by the integer action code, casting first and second to the
 * types that branch needs and returning its result. Codes 0 to 3 hand the pair to screen-level
 * functions, and codes 4 and 6 call H8.d_2.g with a name. Code 5 reuses or builds a t_2 for an
 * enum serializer, and every other code, negatives included, builds a map from names to element
 * indices. A mismatched pair is only caught when invoke runs, as a ClassCastException.
 */
package com.norvovio.etube.feature.screen.addplaylist.view

import K7.y_2
import U4.F_2
import V.X_2
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel
import com.norvovio.etube.feature.screen.auth.view.onCheckEmailSubmitted
import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel
import com.norvovio.etube.feature.screen.details.component.notifyPlaylistSelected
import com.norvovio.etube.feature.screen.splash.view.advanceSplashState
import r3.o_2
import r8.d_2
import t8.f_2
import t8.i_2
import t8.j_2
import v8.P
import v8.t_2
import v8.u_2
import x8.l
import java.util.LinkedHashMap

/** Zero-argument callback whose target is chosen by [action] and fed [first] and [second]. */
class DispatchAction(
    val first: Any?,
    val second: Any?,
    val action: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (action) {
        0 -> addVideoToPlaylists(first as AddPlaylistViewModel, second as PlaylistModel)
        1 -> onCheckEmailSubmitted(first as ForgotPasswordViewModel, second as String)
        2 -> notifyPlaylistSelected(first as (PlaylistModel) -> Unit, second as PlaylistModel)
        3 -> advanceSplashState(first as o_2, second as X_2)
        4 -> {
            val serialName = first as String
            val serializer = second as d_2
            H8.d_2.g(serialName, t8.c_2.d, arrayOf<f_2>(), r8.c_2(serializer, 0))
        }
        5 -> {
            val enumSerializer = first as u_2
            val serialName = second as String
            // An existing t_2 in c is returned as is. Only when c is null is a new one built, and
            // it is not stored back into c, so each such call builds it again.
            var descriptor: P? = enumSerializer.c as t_2?
            if (descriptor == null) {
                val values = enumSerializer.b as Array<Enum<*>>
                // For an enum with three values this makes t_2(serialName, 3), then makes three k
                // calls in array order, each with the value's name and false.
                descriptor = t_2(serialName, values.size)
                for (value in values) {
                    descriptor.k(value.name, false)
                }
            }
            descriptor
        }
        6 -> {
            val serialName = first as String
            val serializer = second as u_2
            // Same call shape as code 4, but with j_2.g and K7.a_2(7, serializer) in place of
            // t8.c_2.d and r8.c_2(serializer, 0).
            H8.d_2.g(serialName, j_2.g, arrayOf<f_2>(), K7.a_2(7, serializer))
        }
        else -> {
            val descriptor = first as f_2
            val json = second as w8.c_2
            // Insertion order is kept, so names come out by ascending element index.
            val map: MutableMap<String, Int> = LinkedHashMap()
            val configuration: F_2 = json.a
            l.n(descriptor, json)
            val count = descriptor.f()
            for (index in 0 until count) {
                // Keep only the element's name annotation, when there is exactly one
                val list = ArrayList<Any?>()
                for (annotation in descriptor.h(index)) {
                    if (annotation is w8.t_2) {
                        list.add(annotation)
                    }
                }
                val jsonNames = (if (list.size == 1) list[0] else null) as w8.t_2?
                if (jsonNames != null) {
                    val names = jsonNames.names
                    if (names != null) {
                        for (name in names) {
                            val entity = if (descriptor.e() == i_2.d) "enum value" else "property"
                            // A name may appear only once across all elements. If element 0 lists
                            // "a" and element 2 also lists "a", the loop throws at index 2 and the
                            // message shows both elements. A name repeated within one element's
                            // list throws too.
                            if (map.containsKey(name)) {
                                val message = "The suggested name '" + name + "' for " + entity + " " +
                                    descriptor.g(index) + " is already one of the names for " + entity + " " +
                                    descriptor.g((K7.F_2.u0(name, map) as Number).toInt()) + " in " + descriptor
                                throw r8.f_2(message)
                            }
                            map[name] = index
                        }
                    }
                }
            }
            // When no names were collected, y_2.a is returned instead of the empty map.
            if (map.isEmpty()) y_2.a else map
        }
    }
}
