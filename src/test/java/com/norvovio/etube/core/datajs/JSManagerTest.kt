/*
 * Drives JSManager's request chain through a subclass that loads a fixed script and records what
 * blockDoneJS receives. A loopback HttpServer echoes the method, body and X-Name header. start
 * returns a request plus the name of the next function. step gets the response and the request as
 * JSON strings, and its returned map ends the chain in one blockDoneJS call. The assertions pin
 * how script values map to Kotlin values.
 */
package com.norvovio.etube.core.datajs

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * start names step under "function" with the request under data. step returns no "function" key,
 * and the test expects that to end the chain. broken throws inside the script.
 */
private const val SCRIPT = """
function start(url, name) {
    return { "function": "step", data: { method: "POST", url: url + "/echo", headers: { "X-Name": name }, data: "hello" } };
}
function step(response, request) {
    var got = JSON.parse(response);
    return { data: { echoed: got.body + " " + got.name, url: JSON.parse(request).url, count: 3, half: 1.5, ok: true,
             list: ["a", { n: 7 }], missing: undefined } };
}
function broken() { return undefined.field; }
"""

/** JSManager's request chain on the Rhino-backed J2V8 replacement, with a loopback server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JSManagerTest {
    class ScriptJS : JSManager() {
        var calls = 0
        var result: Map<String, Any?>? = null

        override fun initContext() {
            // Loads the script into the context so getData can call its functions by name.
            contextV8?.executeScript(SCRIPT)
        }

        override fun blockDoneJS(data: Map<String, Any?>?) {
            calls++
            result = data
        }
    }

    private lateinit var server: HttpServer
    private lateinit var url: String

    @Before fun startServer() {
        // Port 0 lets the system pick a free port; url is read back after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            // For the start request the reply is body "POST hello" with name "eve", which step
            // joins into "POST hello eve".
            val reply = JSONObject(mapOf("body" to "${ex.requestMethod} $body", "name" to ex.requestHeaders.getFirst("X-Name")))
            val bytes = reply.toString().toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}"
    }

    @After fun stopServer() = server.stop(0)

    @Test fun requestIsFetchedAndTheNextFunctionEndsTheChainWithItsMap() {
        val js = ScriptJS()
        runBlocking { js.getData("start", arrayOf(url, "eve")) }

        assertEquals(1, js.calls)
        val data = js.result!!["data"] as Map<*, *>
        assertEquals("POST hello eve", data["echoed"])
        assertEquals("$url/echo", data["url"])
        // Whole numbers come back as Int and fractional ones as Double.
        assertEquals(3, data["count"])
        assertEquals(1.5, data["half"])
        assertEquals(true, data["ok"])
        // A JS array becomes a map keyed by string index, and a nested object becomes a map.
        assertEquals(mapOf("0" to "a", "1" to mapOf("n" to 7)), data["list"])
        // An undefined property is kept as a key with a null value, not dropped.
        assertEquals(true, data.containsKey("missing"))
        assertNull(data["missing"])
    }

    @Test fun failingScriptEndsWithNull() {
        val js = ScriptJS()
        runBlocking { js.getData("broken", arrayOf()) }

        // A script error still calls blockDoneJS exactly once, with null.
        assertEquals(1, js.calls)
        assertNull(js.result)
    }
}
