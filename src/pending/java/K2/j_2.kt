/*
 * Runs a bound SQLiteStatement: b inserts and returns the row ID, and e returns the number of rows
 * changed.
 */
package K2

import android.database.sqlite.SQLiteStatement

class j_2(@JvmField val e: SQLiteStatement) :
    i_2(e) {
    fun b(): Long {
        return e.executeInsert()
    }

    fun e(): Int {
        return e.executeUpdateDelete()
    }
}
