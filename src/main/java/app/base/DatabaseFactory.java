/*
 * Builds a SqliteDatabase and hands it the given ErrorContext as its listener.
 */
package app.base;

public interface DatabaseFactory {

    SqliteDatabase create(ErrorContext listener);
}
