/*
 * Relays a connectivity change, on the main thread, to every listener currently in its
 * StationCallback's set.
 */
package app.lifecyclemanager;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TreeNodeImpl implements ConnectivityListener {
  public final StationCallback manager;

  public TreeNodeImpl(StationCallback connectivityMonitor) {
    this.manager = connectivityMonitor;
  }

  @Override
  public void onConnectivityChanged(boolean isConnected) {
    // Fails the call on any other thread before any listener is notified.
    Util.assertMainThread();
    List<ConnectivityListener> children;
    // Make a copy to protect against concurrent modification.
    synchronized (manager) { children = new ArrayList((HashSet) manager.listeners);}
    // Listeners run after the lock is released, so their callbacks execute without holding it.
    for (ConnectivityListener child : children) {
      child.onConnectivityChanged(isConnected);
    }
  }
}
