/*
 * Parses a type/subtype string and scores how closely two such values match, from 3 when both
 * parts are equal down to 0 when neither is.
 */
package app.nav.core

class MimeType(
    mimeType: String
) : Comparable<MimeType> {
    /**
     * For "image/png", type is "image" and subtype is "png". "text" or "text/" has no non-empty
     * part after the slash, so it throws IndexOutOfBoundsException.
     */
    val type: String = mimeType.splitOrSingletonList(Regex("/")).splitFilterEmpty()[0]
    val subtype: String = mimeType.splitOrSingletonList(Regex("/")).splitFilterEmpty()[1]

    // Drops trailing empty parts; an all-empty list becomes empty.
    private fun List<String>.splitFilterEmpty(): List<String> {
        this.indexOfLast {
            it.isNotEmpty()
        }.let {
            if (it == -1) return emptyList()
            return this.slice(0..it)
        }
    }

    private fun String.splitOrSingletonList(regex: Regex) =
        if (this.contains(regex)) this.split(regex) else listOf(this)

    // A matching type weighs more than a matching subtype.
    override fun compareTo(other: MimeType) = when {
        // For example, "image/png" against "image/jpeg" scores 2.
        type == other.type -> when {
            subtype == other.subtype -> 3
            else -> 2
        }
        else -> when {
            subtype == other.subtype -> 1
            else -> 0
        }
    }
}
