/*
 * Adapts an SQLiteProgram to d_2 by forwarding each index and value unchanged to the matching bind
 * or close call, so indices use SQLite's 1-based numbering.
 */
package K2

import J2.d_2
import android.database.sqlite.SQLiteProgram

open class i_2(@JvmField val d: SQLiteProgram) :
    d_2 {
    final override fun close() = d.close()
    final override fun d(index: Int, value: String) = d.bindString(index, value)
    final override fun f(index: Int, value: Double) = d.bindDouble(index, value)
    final override fun g(index: Int, value: Long) = d.bindLong(index, value)
    final override fun i(index: Int, value: ByteArray) = d.bindBlob(index, value)
    final override fun j(index: Int) = d.bindNull(index)
}
