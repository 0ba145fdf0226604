/*
 * Supplies the current wall-clock time as epoch milliseconds, boxed as Any?.
 */
package app.coroutine

object CurrentTimeProvider : () -> Any? {
    override fun invoke(): Any? = java.lang.System.currentTimeMillis()
}
