package text.field

import helpers.packTextRange
import state.LoyaltyNavAction
import textcore.AnnotatedString
import textcore.TextRange

/**
 * Describe the state of the text field.
 *
 * @constructor create an instance of [TextFieldValue]
 * @param text the text to be displayed and edited
 * @param selection the selection of the input text.
 * @param composition the composing text range in the input text
 */
public class TextFieldValue(
    text: AnnotatedString,
    selection: TextRange,
    composition: TextRange?
) {
    /** The text to be displayed and edited  */
    public val text: AnnotatedString = text

    /** The selection of the input text. */
    public val selection: TextRange = text.text.let {
        // Both ends are clamped into 0..text.length on their own, so an out-of-range selection is
        // pulled back to the text bounds. For example, 2..50 on a 10-character text becomes 2..10.
        // A reversed range keeps its order.
        packTextRange(
            selection.start.coerceIn(0, it.length),
            selection.end.coerceIn(0, it.length)
        )
    }

    /** The composing text range in the input text */
    public val composition: TextRange? = composition?.let {
        // A null composition stays null. Otherwise it is clamped the same way as the selection, so
        // an out-of-range composition is pulled back to the text bounds.
        text.text.let { txt ->
            packTextRange(
                it.start.coerceIn(0, txt.length),
                it.end.coerceIn(0, txt.length)
            )
        }
    }

    /**
     * Equality compares the clamped selection and composition, not the arguments passed in. Two
     * values built from different out-of-range ranges can therefore be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        return selection == other.selection && composition == other.composition && text == other.text
    }

    /**
     * This hash uses the same three fields as equals, so equal values hash alike. A null
     * composition contributes 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "TextFieldValue(" +
            "text='$text'" +
            ", selection=$selection" +
            ", composition=$composition" +
            ')'

    companion object {
        /**
         * Loading this class also reads LoyaltyNavAction.shared, so that holder is initialised no
         * later than the first use of TextFieldValue.
         */
        init {
            // Initializes the shared holder together with this class.
            val shared = LoyaltyNavAction.shared
        }
    }
}
