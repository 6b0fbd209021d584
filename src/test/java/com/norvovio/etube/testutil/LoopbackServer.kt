package com.norvovio.etube.testutil

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.robolectric.Shadows.shadowOf

/** A request the loopback server received. */
data class Received(val method: String, val path: String, val query: String?, val body: String, val authorization: String?)

/**
 * A backend on 127.0.0.1 for the view models' handleApiCall calls (through the etube.server
 * setting); [handler] answers each request with a status and a JSON body.
 */
class LoopbackServer {
    val received = mutableListOf<Received>()
    var handler: (Received) -> Pair<Int, String> = { 404 to "{}" }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    fun start() {
        server.createContext("/") { ex ->
            val request = Received(
                ex.requestMethod, ex.requestURI.path, ex.requestURI.rawQuery,
                ex.requestBody.readBytes().decodeToString(), ex.requestHeaders.getFirst("Authorization")
            )
            synchronized(received) { received.add(request) }
            val (code, body) = handler(request)
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("etube.server", "http://127.0.0.1:${server.address.port}/")
    }

    fun stop() {
        System.clearProperty("etube.server")
        server.stop(0)
    }
}

/** Runs the main looper until [done] holds (the view models resume on the main thread). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
