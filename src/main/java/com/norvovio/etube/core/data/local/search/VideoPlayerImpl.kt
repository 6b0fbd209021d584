/*
 * Wraps two PreferencesManager calls for a player boolean: getBooleanPlayer reads one, and
 * saveBooleanSplash passes its value to saveBooleanPlayer.
 */
package com.norvovio.etube.core.data.local.search

import com.norvovio.etube.core.data.local.PreferencesManager
import javax.inject.Inject

class VideoPlayerImpl @Inject constructor(private val preferencesManager: PreferencesManager) {
    fun getBooleanPlayer(): Boolean = preferencesManager.getBooleanPlayer()
    fun saveBooleanSplash(value:Boolean) = preferencesManager.saveBooleanPlayer(value)
}
