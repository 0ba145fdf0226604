/*
 * Four log levels, with severity rising from DEBUG at 0 to ERROR at 3.
 */
package app.logging;

public enum LogLevel {
    DEBUG(0),
    INFO(1),
    WARN(2),
    ERROR(3);

    public final int severity;

    LogLevel(int i) {
        this.severity = i;
    }
}
