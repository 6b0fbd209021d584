/*
 * Runs the bundled podcast.js script on the V8 thread and hands the "data" entry of its result to
 * the caller's callback; unlike the other loaders, it reads no remote config.
 */
package com.norvovio.etube.core.datajs

import com.norvovio.etube.App
import java.io.InputStreamReader
import kotlinx.coroutines.withContext

class PodcastData : JSManager() {
    private var callback: ((Map<String, Any?>?) -> Unit)? = null

    override fun blockDoneJS(data: Map<String, Any?>?) {

        callback?.invoke(data?.get("data") as Map<String, Any?>?)
    }

    suspend fun getPodcastData( callback: ((Map<String, Any?>?) -> Unit)?) {
        this.callback = callback
        withContext(V8ThreadManager.getV8Thread()) {
            // The script's init gets three empty strings as arguments.
            getData("init", arrayOf("", "",""))
        }
    }

    override fun initContext() {
        try {
            // use js local
            val inputStream = App.instance.assets.open("podcast.js")
            val reader = InputStreamReader(inputStream, Charsets.UTF_8)
            var dataJs = reader.use { it.readText() }
            // When no V8 context is returned, the safe call skips the script without throwing.
            getContextV8()?.executeScript(dataJs)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    companion object {
        val instance: PodcastData by lazy {
            PodcastData()
        }

        /** The Java-style accessor that the view models call. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
