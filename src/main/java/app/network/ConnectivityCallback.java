package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import app.connectivity.NetworkCallbackMonitor;

import com.bumptech.glide.util.Util;

/**
 * Turns the system's network callbacks into one on/off change on the main thread; a repeat of the
 * current state is not passed on.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
  private final NetworkCallbackMonitor monitor;

  public ConnectivityCallback(NetworkCallbackMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void onAvailable(@NonNull Network network) {
    post(true);
  }

  @Override
  public void onLost(@NonNull Network network) {
    post(false);
  }

  private void post(boolean connected) {
    Util.postOnUiThread(() -> {
      boolean was = monitor.isConnected;
      monitor.isConnected = connected;
      if (was != connected) {
        monitor.listener.onConnectivityChanged(connected);
      }
    });
  }
}
