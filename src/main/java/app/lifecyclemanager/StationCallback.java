package app.lifecyclemanager;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import app.connectivity.NetworkCallbackMonitor;

import com.bumptech.glide.util.GlideSuppliers;

import java.util.HashSet;
import java.util.Set;

/**
 * The one network watcher of the process, shared by every DefaultConnectivityMonitor: it holds
 * their listeners and is registered with the system while it has any.
 */
public final class StationCallback {
  private static volatile StationCallback instance;

  public final Set<ConnectivityListener> listeners = new HashSet<>();
  public final Object networkMonitor;
  public boolean isRegistered;

  private StationCallback(@NonNull Context context) {
    Context appContext = context.getApplicationContext();
    this.networkMonitor = new NetworkCallbackMonitor(
        GlideSuppliers.memorize(() -> (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)),
        new TreeNodeImpl(this));
  }

  public static StationCallback get(@NonNull Context context) {
    if (instance == null) {
      synchronized (StationCallback.class) {
        if (instance == null) {
          instance = new StationCallback(context);
        }
      }
    }
    return instance;
  }

  /**
   * Registers the network callback once there is a listener; a failed registration leaves it
   * unregistered, so the next start tries again.
   */
  public void register() {
    if (isRegistered || listeners.isEmpty()) {
      return;
    }
    isRegistered = ((NetworkCallbackMonitor) networkMonitor).register();
  }
}
