/*
 * Provides four shared instances, differing only by kind, of a callback whose invoke does nothing,
 * for callers that need a () -> Unit.
 */
package app.nav.mbway

// No-op callbacks.
class CancelAction(private val kind: Int) : () -> Unit {

    override fun invoke() {}

    companion object {
        @JvmField
        val unitFirst: CancelAction = CancelAction(0)

        @JvmField
        val unitSecond: CancelAction = CancelAction(1)

        @JvmField
        val unitThird: CancelAction = CancelAction(2)

        @JvmField
        val unitFourth: CancelAction = CancelAction(3)
    }
}
