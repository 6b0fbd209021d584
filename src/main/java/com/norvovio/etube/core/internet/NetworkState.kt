package com.norvovio.etube.core.internet

/**
 * Whether the device is online, as ETubeNavHost last saw it (NetworkState.java beside this file is
 * the same object in decompiled form). Callers read it both as a property and as a call.
 */
object NetworkState {
    var isConnected: Boolean = false

    @JvmName("isConnectedNow")
    fun isConnected(): Boolean = isConnected
}
