package com.norvovio.etube.core.datajs

import android.util.Base64
import com.norvovio.etube.App
import com.norvovio.etube.service.FirebaseRemoteConfigService
import java.io.InputStreamReader
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LyricsData : JSManager() {
    private var callback: ((Map<String, Any?>?) -> Unit)? = null
    private val lock = Mutex()

    override fun blockDoneJS(data: Map<String, Any?>?) {
        println( "blockDoneJS: $data")
        callback?.invoke(data)
    }

    suspend fun getLyricsData(videoId: String, name: String, callback: ((Map<String, Any?>?) -> Unit)?) {
        // One request at a time: the script hands its result to the one stored callback, so a
        // request that started while another ran would take the other's result.
        lock.withLock {
            this.callback = callback
            withContext(V8ThreadManager.getV8Thread()) {
                getData("init", arrayOf(videoId, name))
            }
        }
    }

    override fun initContext() {
        try {
            val dataJs = Base64.decode(FirebaseRemoteConfigService.getInstance().getString("lyric").ifEmpty { error("no script under lyric") }, Base64.DEFAULT)
                .toString(Charsets.UTF_8)
            getContextV8()?.executeScript(dataJs)
        }catch (err:Exception){
            println( "Exception: $err")
            err.printStackTrace()
            // use js local
            try {
                val inputStream = App.instance.assets.open("lyrics.js")
                val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                var dataJs = reader.use { it.readText() }
                getContextV8()?.executeScript(dataJs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    companion object {
        val instance: LyricsData by lazy {
            LyricsData()
        }

        /** The Java-style accessor that the view models call. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
