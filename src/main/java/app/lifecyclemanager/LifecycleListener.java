/*
 * Three callbacks that the registries here forward start, stop and destroy events to.
 */
package app.lifecyclemanager;

public interface LifecycleListener {
  void onStart();

  void onStop();

  void onDestroy();
}
