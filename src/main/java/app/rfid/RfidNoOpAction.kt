/*
 * Zero-argument action that does nothing; its three shared instances differ only in the variant
 * number they carry.
 */
package app.rfid

class RfidNoOpAction private constructor(val variant: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val UNIT_ZERO = RfidNoOpAction(0)
        val UNIT_ONE = RfidNoOpAction(1)
        val UNIT_TWO = RfidNoOpAction(2)
    }
}
