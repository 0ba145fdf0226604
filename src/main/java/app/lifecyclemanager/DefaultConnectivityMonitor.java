/*
 * Ties one connectivity listener to start and stop events. On start it adds the listener to the
 * set held by the StationCallback obtained for the application context and calls register(). On
 * stop it removes the listener, and once the set is empty while isRegistered is set, it
 * unregisters the network callback through the ConnectivityManager. Both steps hold that
 * StationCallback's lock, the same lock TreeNodeImpl takes on its StationCallback while copying
 * the set.
 */
package app.lifecyclemanager;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import app.connectivity.NetworkCallbackMonitor;
import com.bumptech.glide.util.GlideSuppliers;


import java.util.HashSet;

public final class DefaultConnectivityMonitor implements ConnectivityMonitor {
  public final Context appContext;

  @NonNull
  public final ConnectivityListener listener;

  public DefaultConnectivityMonitor(@NonNull Context context, @NonNull ConnectivityListener listener) {
    // Keeps the application context rather than the given one, so a monitor built from an activity
    // holds no reference to that activity.
    this.appContext = context.getApplicationContext();
    this.listener = listener;
  }

  @Override
  public void onStart() {
    StationCallback connectivityMonitor = StationCallback.get(appContext);
    ConnectivityListener listener = this.listener;
    synchronized (connectivityMonitor) {
      ((HashSet) connectivityMonitor.listeners).add(listener);
      connectivityMonitor.register();
    }
  }

  @Override
  public void onStop() {
    StationCallback connectivityMonitor = StationCallback.get(appContext);
    ConnectivityListener listener = this.listener;
    synchronized (connectivityMonitor) {
      ((HashSet) connectivityMonitor.listeners).remove(listener);
      // Stop receiving network callbacks once the last listener is gone.
      if (connectivityMonitor.isRegistered && ((HashSet) connectivityMonitor.listeners).isEmpty()) {
        NetworkCallbackMonitor monitor = (NetworkCallbackMonitor) connectivityMonitor.networkMonitor;
        ((ConnectivityManager) ((GlideSuppliers.GlideSupplier) monitor.connectivityManagerSupplier).get())
            .unregisterNetworkCallback(monitor.networkCallback);
        // Cleared so the check above skips unregistering again until the flag is set once more.
        connectivityMonitor.isRegistered = false;
      }
    }
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
