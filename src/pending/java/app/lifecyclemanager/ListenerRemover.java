/*
 * Lifecycle listener that reacts only to destroy, removing its Lifecycle key from manager.e; start
 * and stop are ignored.
 */
package app.lifecyclemanager;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.internal.measurement.a2_2;

import java.util.HashMap;

public final class ListenerRemover implements LifecycleListener {
  public final Lifecycle key;
  public final a2_2 manager;

  public ListenerRemover(a2_2 tracker, Lifecycle key) {
    this.manager = tracker;
    this.key = key;
  }

  @Override
  public void onDestroy() {
    ((HashMap) manager.e).remove(key);
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }
}
