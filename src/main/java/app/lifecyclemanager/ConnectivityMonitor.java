/*
 * Lifecycle listener subtype with no added methods; both connectivity monitors here implement it.
 */
package app.lifecyclemanager;

public interface ConnectivityMonitor extends LifecycleListener {}
