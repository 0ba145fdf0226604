/*
 * Provides shared no-op consumers for Unit and Void values as companion singletons; the private
 * constructor blocks other instances.
 */
package app.cashier

class UnitConsumer private constructor() : (Unit) -> Unit {
    override fun invoke(p1: Unit) = Unit

    private class VoidConsumer : (Void) -> Unit {
        override fun invoke(p1: Void) = Unit
    }

    companion object {
        val UNIT_CONSUMER: (Unit) -> Unit = UnitConsumer()
        val VOID_CONSUMER: (Void) -> Unit = VoidConsumer()
    }
}
