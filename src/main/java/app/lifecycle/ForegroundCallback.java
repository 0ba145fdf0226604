package app.lifecycle;

/**
 * Outcome callbacks for a confirm, cancel, dismiss or retry prompt.
 */
public interface ForegroundCallback {
    void onCancel();

    void onConfirm();

    void onDismiss();

    void onRetry();

    /** Visibility changes of the app, reported by ForegroundTracker. */
    default void onFirstActivityStarted() {
    }

    default void onEnterForeground() {
    }

    default void onEnterBackground() {
    }

    default void onLastActivityStopped() {
    }
}
