package app.lifecyclemanager;

/**
 * Told on the main thread when the device goes on or off line.
 */
public interface ConnectivityListener {
  void onConnectivityChanged(boolean isConnected);
}
