package app.lifecycle;

/**
 * Outcome callbacks for a confirm, cancel, dismiss or retry prompt.
 */
public interface ForegroundCallback {
    void onCancel();

    void onConfirm();

    void onDismiss();

    void onRetry();
}
