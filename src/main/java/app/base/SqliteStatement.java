/*
 * Closeable statement whose parameters are bound by index as strings, doubles, longs, blobs or
 * null.
 */
package app.base;

import java.io.Closeable;

public interface SqliteStatement extends Closeable {

    void bindString(int index, String item);

    void bindDouble(int index, double item);

    void bindLong(int index, long item);

    void bindBlob(int index, byte[] item);

    void bindNull(int index);
}
