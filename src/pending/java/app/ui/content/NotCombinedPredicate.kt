/*
 * Returns true for every element that is not a ComposedModifierElement.
 */
package app.ui.content

object NotCombinedPredicate : (ModifierElement) -> Boolean {
    override fun invoke(it: ModifierElement): Boolean = it !is ComposedModifierElement<*>
}
