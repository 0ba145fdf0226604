/*
 * Attaches one draw listener to the decor view of each activity it is given, unless tracking is
 * paused.
 */
package app.lifecyclemanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityDrawTracker implements ActivityTracker {
  // Activities are held weakly so that tracking them does not leak them.
  public final Set trackedActivities = Collections.newSetFromMap(new WeakHashMap());
  /**
   * volatile, so a change made on one thread is seen by track on another.
   */
  public volatile boolean paused;

  @Override
  public void track(@NonNull Activity activity) {
    if (paused) {
      return;
    }
    // Set.add returns false for an activity already held, so a repeat call adds no second
    // listener.
    if (!trackedActivities.add(activity)) {
      return;
    }
    View rootView = activity.getWindow().getDecorView();
    ViewTreeObserver observer = rootView.getViewTreeObserver();
    observer.addOnDrawListener(new DrawPostListener(this, rootView));
  }
}
