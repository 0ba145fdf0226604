/*
 * Fans each start, stop and destroy call out to a weakly held set of listeners.
 */
package app.lifecyclemanager;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerGroup implements LifecycleListener {
  /**
   * Backed by a WeakHashMap, so a listener drops out once nothing else references it, with no
   * explicit removal.
   */
  public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

  @Override
  public void onDestroy() {
    // Loops over the list from Util.getSnapshot rather than the live set, so a listener that
    // changes the set during its callback does not disturb the loop.
    for (Target lifecycleListener : (ArrayList<Target>) Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (Target lifecycleListener : (ArrayList<Target>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target lifecycleListener : (ArrayList<Target>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }
}
