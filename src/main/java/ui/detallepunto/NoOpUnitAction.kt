package ui.detallepunto

/**
 * A `() -> Unit` that does nothing.
 */
object NoOpUnitAction : () -> Unit {
    /**
     * Used where a callback is required but no action should happen.
     */
    override fun invoke() {
        // intentionally empty
    }
}
