/*
 * Lists three journal modes as enum constants; the empty constructor adds no state.
 */
package app.database;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    JournalMode() {
    }
}
