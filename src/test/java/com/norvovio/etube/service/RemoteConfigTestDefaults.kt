package com.norvovio.etube.service

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Shadows.shadowOf

/**
 * Puts [defaults] into remote config, as a fetched config would, and waits until [isIn] holds
 * steadily: App.onCreate's own XML defaults are written on a background thread too and may land
 * after these, so they are written again until they stay.
 */
fun useRemoteConfigDefaults(defaults: Map<String, Any>, isIn: () -> Boolean) {
    var steady = 0
    repeat(200) {
        if (steady == 3) return
        if (isIn()) {
            steady++
        } else {
            steady = 0
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
