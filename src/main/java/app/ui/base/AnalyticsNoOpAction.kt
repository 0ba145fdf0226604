/*
 * Zero-argument action that does nothing; its three shared instances differ only in their variant
 * number.
 */
package app.ui.base

class AnalyticsNoOpAction private constructor(val variant: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val UNIT_ZERO = AnalyticsNoOpAction(0)
        val UNIT_ONE = AnalyticsNoOpAction(1)
        val UNIT_TWO = AnalyticsNoOpAction(2)
    }
}
