/*
 * Function with no arguments that returns the boolean fixed at construction.
 */
package motion

class CloseClickListener(@JvmField val value: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        return value
    }
}
