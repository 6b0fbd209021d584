/*
 * Keeps one process-wide connectivity flag in a static field, read and written through the
 * singleton. The flag is false until setConnected is called.
 */
package com.norvovio.etube.core.internet;

public final class NetworkState {
  public static final NetworkState INSTANCE = new NetworkState();

  public static final int $stable = 8;

  private static boolean isConnected;

  private NetworkState() {
  }

  public final boolean isConnected() {
    return isConnected;
  }

  public final void setConnected(boolean flag) {
    isConnected = flag;
  }
}
