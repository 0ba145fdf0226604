/*
 * Compares either Size values by area or DocumentTypeFlagValueName entries by flag, depending on
 * mode; reversed flips the area order, or picks PT instead of ES as the flag sorted first.
 */
package app.util.async

import android.util.Size

import app.forms.DocumentTypeFlagValueName

import kotlin.comparisons.compareValues

class AreaOrCountryComparator(private val mode: Int, private val reversed: Boolean) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = when (mode) {
        0 -> { val a = o1 as Size; val b = o2 as Size
            // Areas are computed as Long so large sizes cannot overflow Int; for example, 100x50
            // against 60x60 gives signum(5000 - 3600) = 1.
            java.lang.Long.signum(a.width.toLong() * a.height - b.width.toLong() * b.height).let { if (reversed) it * -1 else it } }
        else -> { val a = o1 as DocumentTypeFlagValueName; val b = o2 as DocumentTypeFlagValueName
            // Rank 0 marks the preferred flag and 1 every other flag, so all non-preferred entries
            // tie.
            val cmp1 = if ((reversed && a.flagId == "PT") || (!reversed && a.flagId == "ES")) 0 else 1
            val cmp2 = if ((reversed && b.flagId == "PT") || (!reversed && b.flagId == "ES")) 0 else 1
            compareValues(cmp1, cmp2) }
    }
}
