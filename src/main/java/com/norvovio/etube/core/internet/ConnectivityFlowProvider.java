/*
 * Holds a ConnectivityManager and a NetworkCallback so that invoking this object later unregisters
 * that callback through CurrentConnectivityStateKt$observeConnectivityAsFlow$1.unregisterCallback.
 */
package com.norvovio.etube.core.internet;

import function.ClickCallback;

import android.net.ConnectivityManager;

public final class ConnectivityFlowProvider implements ClickCallback {
  public final ConnectivityManager connectivityManager;

  public final ConnectivityManager.NetworkCallback networkCallback;

  /**
   * Both values are final and fixed at construction, so invoke always acts on this exact pair.
   */
  public ConnectivityFlowProvider(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
    this.connectivityManager = connectivityManager;
    this.networkCallback = networkCallback;
  }

  @Override
  public final Object invoke() {
    return CurrentConnectivityStateKt$observeConnectivityAsFlow$1.unregisterCallback(connectivityManager, networkCallback);
  }
}
