/*
 * Runs the bundled ip.js script in a V8 context and hands its result map to a Kotlin callback:
 * getIPData stores the callback and calls the script's init with hl and gl on the V8 thread, and
 * blockDoneJS later delivers the result there.
 */
package com.norvovio.etube.core.datajs

import com.norvovio.etube.App
import kotlinx.coroutines.withContext

class IPData : JSManager() {
    companion object {
        val instance: IPData by lazy { IPData() }
    }

    /**
     * Single slot, so a second getIPData call made before the first result arrives replaces the
     * callback.
     */
    private var _callback: ((Map<String, Any>) -> Unit)? = null

    override fun blockDoneJS(map: Map<String, Any?>?) {
        // A failed call hands over an empty map, which the caller takes as a failed lookup.
        _callback?.invoke((map ?: emptyMap()) as Map<String, Any>)
    }

    suspend fun getIPData(hl: String, gl: String, callback:(Map<String, Any>) -> Unit) {
        _callback = callback
        withContext(V8ThreadManager.getV8Thread()) {
            getData("init", arrayOf(hl, gl))
        }
    }

    override fun initContext() {
        try {
            val contents = App.instance.assets.open("ip.js").bufferedReader().use { it.readText() }
            // A missing asset or script error is only printed, leaving init undefined.
            getContextV8()?.executeScript(contents)
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
