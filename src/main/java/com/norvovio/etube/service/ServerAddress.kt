package com.norvovio.etube.service

/**
 * The one setting for the servers' address: with the system property "etube.server" set (e.g.
 * "http://127.0.0.1:8080/"), a URL the code gives keeps its path and query but goes to that
 * server; unset, the URL stays as given. Used for the backend (HandleApiCall, APIManager) and the
 * video site the data scripts fetch (JSManager).
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("etube.server") ?: return url
    return server.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
}
