package app.base;

import java.io.Closeable;

import sqlite.framework.SqliteDelegate;

/**
 * Handle to an open database, and it must be closed when done.
 */
public interface SqliteDatabase extends Closeable {

    SqliteDelegate getDelegate2();

    void setWriteAheadLoggingEnabled(boolean enable);
}
