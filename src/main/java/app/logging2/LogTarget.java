package app.logging2;

/**
 * Defines where the log entry must be written to.
 */
public enum LogTarget {

    /**
     * Entries meant for the user.
     */
    USER,

    /**
     * Entries meant for the maintainers.
     */
    MAINTAINER,

    /**
     * Entries meant for telemetry.
     */
    TELEMETRY
}
