package lottie.util;

import android.util.Log;

import java.util.HashSet;

/**
 * Logs warnings under the LOTTIE tag at most once per exact message text, tracked in the shared
 * LoggedMessages.MESSAGES set, which only grows here.
 */
public abstract class ErrorLogger {

    public static final LoggedMessages LOCK = new LoggedMessages();

    public static void init() {
    }

    /**
     * Log a message only once
     * @param message Message to log
     */
    public static void warnOnce(String message) {
        HashSet loggedMessages = LoggedMessages.MESSAGES;
        synchronized (LOCK) {
            if (!loggedMessages.contains(message)) {
                Log.w("LOTTIE", message, null);
                loggedMessages.add(message);
            }
        }
    }

    /**
     * Log a message only once
     * @param message Message to log
     * @param tr throwable logged by the Log.w function
     */
    public static void warnOnceWithThrowable(String message, Throwable tr) {
        HashSet loggedMessages = LoggedMessages.MESSAGES;
        // Only the message is checked, so a repeat with a different throwable is dropped.
        synchronized (LOCK) {
            if (!loggedMessages.contains(message)) {
                Log.w("LOTTIE", message, tr);
                loggedMessages.add(message);
            }
        }
    }
}
