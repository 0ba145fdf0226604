/*
 * Holds one cookie category as it is displayed, with value-style equality and hashing over all
 * five fields and a lookup back to the matching domain entry by id.
 */
package cookies

import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain

class CookiesConditionsItem(
    val uniqueKey: String,
    val title: String,
    val subtitle: String,
    val checked: Boolean,
    val revocable: Boolean
) {
    fun findDomain(): CookiesConditionsDomain? {
        // Only Analytics and Technical are searched; a key matching neither, or matching both,
        // yields null.
        return listOf(CookiesConditionsDomain.Analytics, CookiesConditionsDomain.Technical)
            .singleOrNull { it.id == uniqueKey }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookiesConditionsItem) return false
        return uniqueKey == other.uniqueKey && title == other.title && subtitle == other.subtitle && checked == other.checked && revocable == other.revocable
    }

    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        // Booleans hash as 1 or 0 in the usual 31-multiplier chain, which keeps hashCode
        // consistent with equals.
        result = 31 * result + (if (checked) 1 else 0)
        result = 31 * result + (if (revocable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CookiesConditions(uniqueKey=" + uniqueKey + ", title=" + title + ", subtitle=" + subtitle + ", checked=" + checked +
            ", revocable=" + revocable + ")"
    }
}
