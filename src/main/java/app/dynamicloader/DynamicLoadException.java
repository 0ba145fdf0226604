/*
 * Checked exception that carries a message and, optionally, the Throwable that caused it.
 */
package app.dynamicloader;

public final class DynamicLoadException extends Exception {
    public DynamicLoadException(String msg) {
        super(msg);
    }

    public DynamicLoadException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
