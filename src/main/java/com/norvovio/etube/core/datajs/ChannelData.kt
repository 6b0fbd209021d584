/*
 * Fetches a channel's video list through the JavaScript function initVideos, run on the V8 thread,
 * and reports the result through a callback. initContext loads the script from the Base64 remote
 * config value "channel", or from the bundled channel.js asset if that fails. getChannelData
 * records the callback before the call, and blockDoneJS unwraps the "data" entry for it. Callers
 * share one lazily created instance.
 */
package com.norvovio.etube.core.datajs

import android.util.Base64

import com.norvovio.etube.App
import com.norvovio.etube.service.FirebaseRemoteConfigService

import kotlinx.coroutines.withContext

class ChannelData : JSManager() {

    /**
     * Holds only the latest caller's callback, and a later call overwrites it.
     */
    private var _callback: ((data: Map<*, *>?) -> Unit?)? = null;

    override fun blockDoneJS(data: Map<String, Any?>?) {
        // Invokes the stored callback with the "data" entry, or with null when the entry or the
        // whole result is absent. A non-map value throws ClassCastException.
        _callback?.invoke(data?.get("data") as Map<*, *>?)
    }


    suspend fun getChannelData(channelId: String, c: ((data: Map<*, *>?) -> Unit?)) {
        _callback = c;

        // getData runs on the dispatcher from V8ThreadManager, the same thread the script context
        // uses.
        withContext(V8ThreadManager.getV8Thread()) {
            getData("initVideos", arrayOf(channelId))
        };
    }


    override fun initContext() {
        try {
            // An empty config value throws through ifEmpty. This, a decode error, or a failure
            // running the script all lead to the asset fallback below.
            val contents = Base64.decode(
                FirebaseRemoteConfigService
                    .getInstance().getString("channel").ifEmpty { error("no script under channel") },
                Base64.DEFAULT
            ).toString(Charsets.UTF_8);
            contextV8?.run {
                executeScript(contents)
            }

        } catch (e: Exception) {
            println("Exception: $e")
            e.printStackTrace()
            try {
                val contents =
                    App.instance.assets.open("channel.js").reader()
                        .use { it.readText() }
                contextV8?.run {
                    executeScript(contents)
                }
            } catch (e: Exception) {
                // A failure here is only printed, and the context is left without the script.
                e.printStackTrace()
            }
        }
    }

    companion object {

        val instance: ChannelData by lazy {
            ChannelData()
        }

        /** The Java-style accessor that the view models call. */
        @JvmName("instanceOf")
        fun getInstance() = instance

    }

}
