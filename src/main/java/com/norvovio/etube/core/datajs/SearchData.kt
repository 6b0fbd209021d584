/*
 * Runs a search script on the V8 thread with a key, type and token, and hands the "data" entry of
 * its result to the caller's callback. The script comes Base64-encoded from remote config under
 * "search", or from the bundled search.js asset when that fails.
 */
package com.norvovio.etube.core.datajs

import android.util.Base64
import com.norvovio.etube.App
import com.norvovio.etube.service.FirebaseRemoteConfigService
import java.io.InputStreamReader
import kotlinx.coroutines.withContext

class SearchData : JSManager() {
    private var callback: ((Map<String, Any?>?) -> Unit)? = null

    override fun blockDoneJS(data: Map<String, Any?>?) {
        callback?.invoke(data?.get("data") as Map<String, Any?>?)
    }

    suspend fun getSearchData(key: String,type:String,token:String, callback: ((Map<String, Any?>?) -> Unit)?) {
        // Stored before the script starts so that its result reaches this call's callback.
        this.callback = callback
        withContext(V8ThreadManager.getV8Thread()) {
            getData("init", arrayOf(key,type,token))
        }
    }

    override fun initContext() {
        try {
            // An empty config value throws, sending control to the asset fallback below.
            val dataJs = Base64.decode(FirebaseRemoteConfigService.getInstance().getString("search").ifEmpty { error("no script under search") },Base64.DEFAULT)
                .toString(Charsets.UTF_8)
            getContextV8()?.executeScript(dataJs)
        }catch (err:Exception){
            println( "Exception: $err")
            err.printStackTrace()
            // use js local
            try {
                val inputStream = App.instance.assets.open("search.js")
                val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                var dataJs = reader.use { it.readText() }
                getContextV8()?.executeScript(dataJs)
            } catch (err: Exception) {
                // If the asset fails too, no script is loaded.
                err.printStackTrace()
            }
        }

    }

    companion object {
        val instance: SearchData by lazy {
            SearchData()
        }
    }
}
