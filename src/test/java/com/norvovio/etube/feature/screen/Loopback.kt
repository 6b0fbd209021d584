package com.norvovio.etube.feature.screen

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.robolectric.Shadows.shadowOf

/** A server on 127.0.0.1 that the app reaches through the "etube.server" setting; it records the requests. */
class Loopback(private val reply: (path: String) -> Pair<Int, String>) {
    val requests = mutableListOf<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += ex.requestURI.toString() to body }
            val (code, text) = reply(ex.requestURI.path)
            val bytes = text.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        System.setProperty("etube.server", "http://127.0.0.1:${server.address.port}/")
    }

    fun stop() {
        System.clearProperty("etube.server")
        server.stop(0)
    }
}

/** Runs the main looper until [done] holds (coroutines of viewModelScope resume there), for at most five seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
