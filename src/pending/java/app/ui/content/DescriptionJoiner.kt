/*
 * Joins element strings with commas: "" plus a gives "a", then b gives "a, b".
 */
package app.ui.content

object DescriptionJoiner : (String, ModifierElement) -> String {
    override fun invoke(acc: String, element: ModifierElement): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
