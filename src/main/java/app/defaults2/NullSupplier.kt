/*
 * A no-argument supplier that returns null on every single call.
 */
package app.defaults2

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
