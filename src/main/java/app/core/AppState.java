package app.core;

/**
 * The app's process-wide state (in no file; written from its callers, the refund's end in
 * ScreenCollector 14): whether the user's data changed and screens are to reload it.
 */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    private boolean pendingUpdate;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }
}
