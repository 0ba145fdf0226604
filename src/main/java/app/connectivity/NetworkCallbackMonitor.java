package app.connectivity;

import android.net.ConnectivityManager;

import app.lifecyclemanager.ConnectivityListener;
import app.network.ConnectivityCallback;

import com.bumptech.glide.util.GlideSuppliers;

/**
 * Watches the default network through a NetworkCallback and keeps the last known state.
 */
public final class NetworkCallbackMonitor {
  public final GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerSupplier;
  public final ConnectivityListener listener;
  public final ConnectivityCallback networkCallback;
  public boolean isConnected;

  public NetworkCallbackMonitor(GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerSupplier, ConnectivityListener listener) {
    this.connectivityManagerSupplier = connectivityManagerSupplier;
    this.listener = listener;
    this.networkCallback = new ConnectivityCallback(this);
  }

  /**
   * Returns whether the callback could be registered; the system may refuse it (too many
   * callbacks, missing permission).
   */
  public boolean register() {
    ConnectivityManager connectivityManager = connectivityManagerSupplier.get();
    isConnected = connectivityManager.getActiveNetwork() != null;
    try {
      connectivityManager.registerDefaultNetworkCallback(networkCallback);
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }
}
