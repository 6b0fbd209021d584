/*
 * Runs a chain of JavaScript functions in a V8 runtime, with HTTP requests made between steps.
 * Each subclass supplies initContext to set up the runtime and blockDoneJS to receive the final
 * result. getData calls a script function and turns the returned object into a map. If the map
 * names a next function, its data entry is sent through getAPI, and the response text is passed to
 * that next function. The chain ends with blockDoneJS, getting the map on success or no argument
 * on any error.
 */
package com.norvovio.etube.core.datajs

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.norvovio.etube.service.serverUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

abstract class JSManager {
    /**
     * Stays null until the coroutine started in init has created the runtime, so getData called
     * too early fails and ends in blockDoneJS().
     */
    open var contextV8: V8? = null

    /** The getter form that the subclasses call. */
    @JvmName("contextV8Runtime")
    fun getContextV8(): V8? = contextV8

    init {
        println("JS_Manager initialized")

        // Runs asynchronously on the V8 thread, so the constructor returns before the runtime or
        // initContext is ready.
        CoroutineScope(V8ThreadManager.getV8Thread()).launch {
            contextV8 = V8.createV8Runtime()
            initContext()
        }
    }

    open fun initContext() {
        throw IllegalArgumentException("Must override this method")
    }

    open fun blockDoneJS(data: Map<String, Any?>? = null) {
        throw IllegalArgumentException("Must override this method")
    }

    fun exceptionHandler(e: Exception) {
        println("JS_Manager error: $e")
        blockDoneJS()
    }

    suspend fun getAPI(jsonObject: JSONObject): String {
        // The request is described in JSON, for example
        // {"method":"post","url":"…","headers":{…},"data":"a=1"}; the method is uppercased, so
        // "post" matches the POST branch.
        val method = jsonObject.optString("method", "GET").uppercase()
        val url = jsonObject.optString("url", "")
        val headersJson = jsonObject.optJSONObject("headers")
        val headers = headersJson?.keys()?.asSequence()?.associateWith { headersJson.getString(it) } ?: emptyMap()
        val dataItem = jsonObject.optString("data", "")

        println("method: $method")
        println("url: $url")
        println("headersJson: $headersJson")
        println("dataItem: $dataItem")

        return withContext(Dispatchers.IO) {
            // The site's host goes through the one server setting, as the backend's does.
            val client = URL(serverUrl(url)).openConnection() as HttpURLConnection
            try {
                headers.forEach { (key, value) ->
                    client.setRequestProperty(key, value)
                }

                // Only POST sets the method and writes the data as the body; any other method
                // value sends no body.
                if (method == "POST") {
                    client.requestMethod = method
                    client.doOutput = true
                    client.outputStream.use { os -> os.write(dataItem.toByteArray()) }
                }

                client.inputStream.bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                "Error: ${e.message}"
            } finally {
                client.disconnect()
            }
        }
    }

    open suspend fun getData(script: String, parameters: Array<Any?>) {
        try {
            withContext(V8ThreadManager.getV8Thread()) {
                val v8 = contextV8 ?: throw IllegalStateException("V8 runtime not initialized")
                // On a nested getData call the lock is already held, so none is acquired, but the
                // inner finally still releases it; the outer finally then finds no lock and skips
                // release.
                val locker = v8.locker.apply { if (!hasLock()) acquire() }

                try {
                    val itemJS = v8.executeJSFunction(script, *parameters)
                    if (itemJS !is V8Object) {
                        blockDoneJS()
                        return@withContext
                    }

                    val dictionary = itemJS.toDictionary()
                    val next = dictionary["function"] as? String
                    if (next == null) {
                        blockDoneJS(dictionary)
                        return@withContext
                    }

                    val data = dictionary["data"] as? Map<String, Any?> ?: run {
                        blockDoneJS()
                        return@withContext
                    }

                    val itemWeb = JSONObject(data)
                    val resAPI = getAPI(itemWeb)

                    // The next function gets the response text and the request map re-serialized
                    // as a JSON string.
                    getData(next, arrayOf(resAPI, JSONObject(dictionary).optString("data")))
                } catch (e: UnsupportedOperationException) {
                    exceptionHandler(e)
                } finally {
                    if (v8.locker.hasLock()) locker.release()
                }
            }
        } catch (e: Exception) {
            exceptionHandler(e)
        }
    }

    // Convert V8Object to Dictionary and release it
    private fun Any.toDictionary(): Map<String, Any?> {
        // The object is released after its keys are read, so it must not be used afterwards; a
        // value that is not a V8Object gives an empty map.
        if (this is V8Object) {
            try {
                return keys.associateWith { key -> this.getKey(key) }
            } finally {
                release()
            }
        }
        return emptyMap()
    }

    // Handle key value retrieval with support for nested objects
    private fun V8Object.getKey(key: String): Any? {
        return try {
            val value = this.get(key)
            // Nested objects become maps recursively, and each is released once read; a key that
            // fails to read maps to null instead of aborting the conversion.
            when (value) {
                is V8Object -> {
                    try {
                        value.keys.associateWith { subKey -> value.getKey(subKey) }
                    } finally {
                        value.release()
                    }
                }
                else -> value // Primitive value
            }
        } catch (e: Exception) {
            println("Error processing key $key: ${e.message}")
            null
        }
    }
}
