/*
 * Single-method contract through which activities are handed to a tracker.
 */
package app.lifecyclemanager;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityTracker {
  void track(@NonNull Activity activity);
}
