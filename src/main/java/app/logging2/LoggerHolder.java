/*
 * Creates one LoggerHolder and one LogSink, built with null, when the class initializes.
 */
package app.logging2;

import app.logsink.LogSink;

/**
 * Holds the shared logger.
 */
public final class LoggerHolder {
    public static final LoggerHolder instance = new LoggerHolder();

    public static final LogSink logger = new LogSink(null);
}
