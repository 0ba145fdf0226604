/*
 * Plain mutable box whose public cursor field callers assign and read directly.
 */
package app.dynamicloader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }
}
