/*
 * A callback that takes a Void argument and does nothing with it.
 */
package app.ui.actions

object IgnoreVoidAction : (Void) -> Unit {
    override fun invoke(it: Void) = Unit
}
