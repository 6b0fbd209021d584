package com.norvovio.etube.core.datajs

import com.norvovio.etube.App
import com.norvovio.etube.service.FirebaseRemoteConfigService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class HashtagData : JSManager() {

    private var _callback: ((Map<String, Any>?) -> Unit)? = null
    private val lock = Mutex()

    override fun blockDoneJS(map: Map<String, Any?>?) {
        _callback?.invoke(map?.get("data") as Map<String, Any>?)
    }

    suspend fun getHashtagData(keyWord: String, callback: ((Map<String, Any>?) -> Unit)?) {
        // One request at a time: the script hands its result to the one stored callback, so a
        // request that started while another ran would take the other's result.
        lock.withLock {
            _callback = callback
            withContext(V8ThreadManager.getV8Thread()) {
                getData("init", arrayOf(keyWord))
            }
        }
    }

    override fun initContext() {
        try {
            val data = FirebaseRemoteConfigService.getInstance().getString("hagtag").ifEmpty { error("no script under hagtag") }
            val decodedString = String(android.util.Base64.decode(data, android.util.Base64.DEFAULT))
            contextV8?.executeScript(decodedString)
        } catch (e: Exception) {
            println("Exception: $e")
            e.printStackTrace()
            // Fall back to the script bundled in the assets
            try {
                val script="hagtag.js"
                val jsContent = App.instance.assets.open(script).reader().use { reader ->
                    reader.readText()
                }
                contextV8?.executeScript(jsContent)
            } catch (ex: Exception) {
                println("Exception: $ex")
                ex.printStackTrace()
            }
        }
    }

    companion object {
        val instance by lazy { HashtagData() }

        /** The Java-style accessor that the view models call. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
