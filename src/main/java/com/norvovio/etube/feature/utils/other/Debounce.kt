package com.norvovio.etube.feature.utils.other

import android.os.SystemClock

private const val DEBOUNCE_MILLIS = 500L

/** When each debounce key last let its action run. */
private val lastRuns = mutableMapOf<String, Long>()

/**
 * Runs action unless an action with the same key ran in the last half second, so a double tap on
 * a button navigates or submits once.
 */
fun debounce(key: String, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastRuns[key]
    if (last != null && now - last < DEBOUNCE_MILLIS) return
    lastRuns[key] = now
    action()
}
