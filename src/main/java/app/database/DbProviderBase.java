/*
 * Abstract type joining SqliteDatabase and DbProvider with no members of its own, so concrete
 * subclasses implement both.
 */
package app.database;

import app.base.SqliteDatabase;

public abstract class DbProviderBase implements SqliteDatabase, DbProvider {
}
