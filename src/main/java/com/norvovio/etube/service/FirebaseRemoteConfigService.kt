/*
 * Wraps the shared Firebase Remote Config client in a lazily created singleton. initialize sets a
 * five-second minimum fetch interval, installs defaults from an XML resource and starts a
 * fetch-and-activate. None of these async tasks is awaited, so getters called right afterwards
 * return defaults or the last activated values. getRemoteConfig repeats only the fetch, and the
 * typed getters read whatever values are active at the moment they are called.
 */
package com.norvovio.etube.service

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.norvovio.etube.R
import com.norvovio.etube.ads.model.AdConfig

class FirebaseRemoteConfigService private constructor() {
    companion object {
        private var shared: FirebaseRemoteConfigService? = null

        /**
         * Kotlin callers read the shared instance as a property too; it is getInstance().
         */
        val instance: FirebaseRemoteConfigService
            @JvmName("instance") get() = getInstance()

        fun getInstance(): FirebaseRemoteConfigService {
            if (shared == null) {
                shared = FirebaseRemoteConfigService()
            }
            return shared!!
        }
    }

    /**
     * Obtained when the singleton is first created, so the default FirebaseApp must already be
     * initialized by then.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    private fun setConfigSettings() {
        // Fetches attempted within five seconds of the last successful one are served from the
        // cache instead of the server.
        val configSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    private fun setDefaults(context: Context) {
        val defaults: Map<String, Any> = loadDefaultsFromXml(context, R.xml.remote_config_defaults)
        remoteConfig.setDefaultsAsync(defaults)
    }

    private fun fetchAndActivate() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val updated = task.result
                if (updated) {
                    Log.d("FirebaseRemoteConfig", "The config has been updated.")
                } else {
                    Log.d("FirebaseRemoteConfig", "The config is not updated.")
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Fetch failed.", task.exception)
            }
        }
    }

    fun initialize(context: Context) {
        setConfigSettings()
        setDefaults(context)
        fetchAndActivate()
    }

    /**
     * Safe to call repeatedly; the outcome is only logged, and updated values reach the getters
     * once activation completes.
     */
    fun getRemoteConfig() {
        fetchAndActivate()
    }

    /**
     * The same as getConfigAds(), for callers that read it as a property.
     */
    val configAds: AdConfig?
        @JvmName("configAds") get() = getConfigAds()

    fun getConfigAds(): AdConfig? {
        val configData = getString("adManager")
        // Parses the adManager value as JSON into AdConfig. A malformed value makes Gson throw
        // JsonSyntaxException to the caller.
        return Gson().fromJson(configData, AdConfig::class.java)
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    fun getInt(key: String): Int {
        // Narrowing keeps only the low 32 bits of the Long, so 4294967297 becomes 1.
        return remoteConfig.getLong(key).toInt()
    }

    fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    fun getBool(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }
}
