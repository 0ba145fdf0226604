/*
 * Singleton callback that takes no arguments and does nothing when invoked.
 */
package app.loyalty.lambda

/**
 * No-op callback.
 */
object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
