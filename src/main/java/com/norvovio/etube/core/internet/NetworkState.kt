package com.norvovio.etube.core.internet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Whether the device is online, as ETubeNavHost or a retry last saw it (NetworkState.java beside
 * this file is the same object in decompiled form). Callers read it both as a property and as a
 * call; it is snapshot state, so the screens that read it redraw when it changes.
 */
object NetworkState {
    var isConnected: Boolean by mutableStateOf(false)

    @JvmName("isConnectedNow")
    fun isConnected(): Boolean = isConnected
}
