/*
 * Closeable database handle that exposes its framework delegate and a switch for write-ahead
 * logging.
 */
package app.base;

import java.io.Closeable;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public interface SqliteDatabase extends Closeable {

    FrameworkSQLiteDatabase getDelegate2();

    void setWriteAheadLoggingEnabled(boolean enable);
}
