/*
 * Five log levels whose ordinals follow declaration order, from VERBOSE to ERROR.
 */
package app.logging2;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
