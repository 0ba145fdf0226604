/*
 * A shared no-argument action that does nothing; the blocked-card button passes it.
 */
package app.screens

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
