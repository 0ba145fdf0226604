/*
 * Immutable holder grouping a context, optional tag, SQLite open-helper callback, and retryable
 * and reportable flags.
 */
package app.base

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class ErrorContext(
    val context: Context,
    val tag: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val retryable: Boolean,
    val reportable: Boolean
)
