package com.norvovio.etube.core.data.local.search

import com.norvovio.etube.core.data.local.PreferencesManager

class VideoPlayerImpl(private val preferencesManager: PreferencesManager) {
    fun getBooleanPlayer(): Boolean = preferencesManager.getBooleanPlayer()
    /**
     * Writes the same flag that getBooleanPlayer reads.
     */
    fun saveBooleanSplash(value:Boolean) = preferencesManager.saveBooleanPlayer(value)
}
