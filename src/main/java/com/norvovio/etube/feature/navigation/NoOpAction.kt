/*
 * Stateless singleton action whose invoke does nothing, for callbacks that need no behavior.
 */
package com.norvovio.etube.feature.navigation

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
