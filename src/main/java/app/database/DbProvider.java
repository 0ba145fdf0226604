/*
 * Requires each implementer to expose a SqliteDatabase through one getter, getDelegate.
 */
package app.database;

import app.base.SqliteDatabase;

public interface DbProvider {
    SqliteDatabase getDelegate();
}
