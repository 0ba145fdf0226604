/*
 * Joins two modifiers into a pair that folds outer before inner, passes a predicate only when both
 * halves pass it, and compares and hashes by both halves.
 */
package app.ui.content

import androidx.compose.ui.Modifier

class CombinedModifier(
    @JvmField val outer: Modifier,
    @JvmField val inner: Modifier,
) : Modifier {

    /**
     * The outer fold's result becomes the inner fold's start value, so outer elements come first.
     */
    override fun <R> b(initial: R, operation: (R, ModifierElement) -> R): R =
        inner.b(outer.b(initial, operation), operation)

    override fun c(predicate: (ModifierElement) -> Boolean): Boolean =
        outer.c(predicate) && inner.c(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString(): String = "[" + b("", DescriptionJoiner) + "]"
}
