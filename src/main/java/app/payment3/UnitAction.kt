package app.payment3

// No-op () -> Unit actions; the index only tells the instances apart.
class UnitAction(private val index: Int) : () -> Unit {
    /**
     * Does nothing for every index; only the identity of each instance differs.
     */
    override operator fun invoke() {
        // No-op action
    }

    companion object {
        /**
         * Used as the controller's initial dismiss action, so dismissing before any dialog is
         * shown does nothing.
         */
        val UNIT_ACTION_0 = UnitAction(0)
        val UNIT_ACTION_1 = UnitAction(1)
        val UNIT_ACTION_2 = UnitAction(2)
        val UNIT_ACTION_3 = UnitAction(3)
        val UNIT_ACTION_4 = UnitAction(4)
        val UNIT_ACTION_5 = UnitAction(5)
        val UNIT_ACTION_6 = UnitAction(6)
    }
}
