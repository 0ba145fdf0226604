package app.navigation

import com.welnevo.xmartplace.domain_data.CombinedTerm

/**
 * Orders terms by ordinal; the shared instance can be passed wherever a comparison function is
 * expected.
 */
class CombinedTermComparator : (CombinedTerm?, CombinedTerm?) -> Int {
    companion object {
        val instance = CombinedTermComparator()
    }

    // A missing first term always compares greater; a missing second term counts as ordinal 1.
    override fun invoke(item: CombinedTerm?, other: CombinedTerm?): Int =
        if (item != null) item.ordinal.compareTo(other?.ordinal ?: 1) else 1
}
