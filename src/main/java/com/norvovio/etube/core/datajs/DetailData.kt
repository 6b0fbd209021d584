/*
 * Runs a playlist-detail script in a JavaScript context and returns its result through a callback.
 * initContext loads the script, preferring a Base64 string from remote config under "playlist" and
 * falling back to the bundled detail.js asset. getDetailData stores the callback, then calls
 * getData on the V8 thread dispatcher with the playlist id and token. blockDoneJS later passes the
 * "data" entry of the script's output to that stored callback.
 */
package com.norvovio.etube.core.datajs

import com.norvovio.etube.App
import com.norvovio.etube.service.FirebaseRemoteConfigService
import kotlinx.coroutines.withContext

class DetailData : JSManager() {

    private var _callback: ((Map<String, Any>?) -> Unit)? = null

    override fun blockDoneJS(map: Map<String, Any?>?) {
        // A null map or a missing "data" entry gives the callback null, while a value that is not
        // a map throws ClassCastException here.
        _callback?.invoke(map?.get("data") as Map<String, Any>?)
    }

    suspend fun getDetailData(playListId: String, token: String, callback: ((Map<String, Any>?) -> Unit)?) {
        _callback = callback
        withContext(V8ThreadManager.getV8Thread()) {
            getData("init", arrayOf(playListId, token))
        }
    }

    override fun initContext() {
        try {
            val data = FirebaseRemoteConfigService.getInstance().getString("playlist").ifEmpty { error("no script under playlist") }
            val decodedString = String(android.util.Base64.decode(data, android.util.Base64.DEFAULT))
            contextV8?.executeScript(decodedString)
        } catch (e: Exception) {
            println("Exception: $e")
            e.printStackTrace()
            // Fall back to the script bundled in the assets
            try {
                val script="detail.js"
                val jsContent = App.instance.assets.open(script).reader().use { reader ->
                    reader.readText()
                }
                contextV8?.executeScript(jsContent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    companion object {
        val instance by lazy { DetailData() }

        /** The Java-style accessor that the view models call. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
