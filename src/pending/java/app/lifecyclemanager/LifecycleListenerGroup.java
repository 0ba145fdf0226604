package app.lifecyclemanager;

import app.target.LifecycleTarget;
import app.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Forwards lifecycle events to lifecycle targets held weakly, so registering a target does not
 * keep it alive.
 */
public final class LifecycleListenerGroup implements LifecycleListener {
  public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

  @Override
  public void onDestroy() {
    // Loops over a snapshot, so the weak set may change during the callbacks.
    for (LifecycleTarget lifecycleListener : (ArrayList<LifecycleTarget>) Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (LifecycleTarget lifecycleListener : (ArrayList<LifecycleTarget>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (LifecycleTarget lifecycleListener : (ArrayList<LifecycleTarget>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }
}
