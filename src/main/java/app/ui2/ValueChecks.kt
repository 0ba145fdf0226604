package app.ui2

/**
 * Checks on enum values kept as their 1-based codes: code 0 stands for a missing value.
 */
object ValueChecks {
    @JvmStatic
    fun check(code: Int) {
        if (code == 0) throw NullPointerException()
    }
}
