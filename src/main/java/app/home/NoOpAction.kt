/*
 * Stateless singleton callback that does nothing and always returns Unit.
 */
package app.home

object NoOpAction : () -> Any {
    override fun invoke(): Any = Unit
}
