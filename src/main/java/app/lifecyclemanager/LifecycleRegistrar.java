/*
 * Contract for adding and removing lifecycle listeners, implemented by LifecycleListenerRegistry.
 */
package app.lifecyclemanager;

import androidx.annotation.NonNull;

public interface LifecycleRegistrar {
  void addListener(@NonNull LifecycleListener lifecycleListener);

  void removeListener(@NonNull LifecycleListener lifecycleListener);
}
