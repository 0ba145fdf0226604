/*
 * On each draw pass of its view tree, posts a TaskRunnable bound to this listener to the UI thread
 * handler.
 */
package app.lifecyclemanager;

import android.view.View;
import android.view.ViewTreeObserver;

import app.tasks.TaskRunnable;
import app.util.Util;

public final class DrawPostListener implements ViewTreeObserver.OnDrawListener {
  public final ActivityDrawTracker tracker;
  public final View view;

  public DrawPostListener(ActivityDrawTracker tracker, View view) {
    this.tracker = tracker;
    this.view = view;
  }

  @Override
  public void onDraw() {
    Runnable runnable = new TaskRunnable(23, this, this, false);
    // Posting defers the work until after the current draw pass finishes.
    Util.getUiThreadHandler().post(runnable);
  }
}
