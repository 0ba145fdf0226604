package app.dialog

/**
 * String case transforms selected by [kind]:
 *   - [IGNORE_FLAG] 0: accepts a Boolean and does nothing.
 *   - [CAPITALIZE_FIRST] 1: uppercases the first character and keeps
 *     the rest of the string intact.
 *   - [CAPITALIZE_WORD] 2: lowercases the word, then uppercases its
 *     first character.
 */
class StringCaseLambda private constructor(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        IGNORE_FLAG -> {
            // The cast is only a check. A non-Boolean input throws, and the result is always Unit.
            input as Boolean
            Unit
        }
        CAPITALIZE_FIRST -> {
            val text = input as String
            // Taking the first character with substring(0, 1) would throw on an empty string, so
            // empty input is returned unchanged.
            if (text.isNotEmpty()) {
                (text.substring(0, 1).uppercase() + text.substring(1))
            } else {
                text
            }
        }
        else -> {
            // Every character is lowercased, so "mcDONALD" becomes "Mcdonald" and an all-caps word
            // such as "ABC" becomes "Abc".
            val lower = (input as String).lowercase()
            if (lower.isNotEmpty()) {
                (lower.substring(0, 1).uppercase() + lower.substring(1))
            } else {
                lower
            }
        }
    }

    companion object {
        const val IGNORE_FLAG = 0
        const val CAPITALIZE_FIRST = 1
        const val CAPITALIZE_WORD = 2

        @JvmField
        val FLAG_IGNORER = StringCaseLambda(IGNORE_FLAG)

        @JvmField
        val FIRST_CAPITALIZER = StringCaseLambda(CAPITALIZE_FIRST)

        @JvmField
        val WORD_CAPITALIZER = StringCaseLambda(CAPITALIZE_WORD)
    }
}
