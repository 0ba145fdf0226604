/*
 * A single shared (Boolean) -> Unit that ignores its argument.
 */
package app.ui.base

object BooleanNoOpAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
