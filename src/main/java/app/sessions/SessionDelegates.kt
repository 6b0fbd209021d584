/*
 * Exposes a shared, always-empty array of reflected Kotlin properties.
 */
package app.sessions

import kotlin.reflect.KProperty

internal object SessionDelegates {
    val delegatedProperties: Array<KProperty<*>> = emptyArray()
}
