/*
 * Callback that gives a database its name and a creation step run against a statement.
 */
package app.base;

public interface DatabaseCallback {

    void onCreate(SqliteStatement statement);

    String getDatabaseName();
}
