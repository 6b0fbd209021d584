/*
 * Two-state result: a usable network is Available, otherwise Unavailable.
 */
package com.norvovio.etube.core.internet

sealed class ConnectionState {
    data object Available : ConnectionState()
    data object Unavailable : ConnectionState()
}
