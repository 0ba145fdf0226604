/*
 * Has the same shape as DbProviderBase: an abstract type combining SqliteDatabase and DbProvider
 * with no members of its own.
 */
package app.database;

import app.base.SqliteDatabase;

public abstract class HelperFactoryBase implements SqliteDatabase, DbProvider {
}
