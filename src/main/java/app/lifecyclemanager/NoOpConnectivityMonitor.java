package app.lifecyclemanager;

/**
 * Connectivity monitor whose lifecycle callbacks all do nothing.
 */
public final class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}
