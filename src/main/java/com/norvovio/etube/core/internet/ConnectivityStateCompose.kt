/*
 * Reports connectivity as Compose State by checking the active network once per composition
 * through isInternetAvailable. No network callback is registered, so the value changes only when
 * the caller recomposes.
 */
package com.norvovio.etube.core.internet

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext

@SuppressLint("UnrememberedMutableState")
@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current
    // Not remembered (hence the suppressed lint), so a fresh state object is built and checked on
    // every recomposition.
    val connectivity = mutableStateOf<ConnectionState>(ConnectionState.Unavailable)
    if (isInternetAvailable(context)) connectivity.value = ConnectionState.Available
    else connectivity.value = ConnectionState.Unavailable

    return connectivity
}

internal fun isInternetAvailable(context: Context): Boolean {
    val networkCapabilities: NetworkCapabilities?
    val activeNetwork: Network?
    val connectivityManager =
        context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    activeNetwork =
        connectivityManager.activeNetwork ?: return false
    networkCapabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only Wi-Fi, cellular or Ethernet transports count as connected. A network with any other
    // transport, for example Bluetooth, returns false.
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}
