package app.ui2

/**
 * Helpers to operate on ranges of arrays.
 */
object ArrayRangeUtils {

    /**
     * Returns true if [b] has exactly [length] elements and the [length] contiguous elements
     * of array [a], starting at [startIndex], are equal to the elements of list [b].
     */
    @JvmStatic
    fun rangeEquals(a: Array<Any?>, startIndex: Int, length: Int, b: List<*>): Boolean {
        // A length mismatch returns false before any array access, so no index outside the array
        // is read for that case.
        if (length != b.size) {
            return false
        }
        for (i in 0 until length) {
            // Elements are compared with equals, not identity; startIndex + length must not exceed
            // the array size.
            if (a[startIndex + i] != b[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Returns a string with the [length] contiguous elements of [array] starting at [start].
     * An element that is [collection] itself is written as "(this Collection)".
     */
    @JvmStatic
    fun rangeToString(
        array: Array<Any?>,
        start: Int,
        length: Int,
        collection: Collection<*>
    ): String {
        // The capacity is only an estimate, for example 3 * 4 + 2 = 14 for four elements; the
        // builder grows as needed.
        val sb = StringBuilder(3 * length + 2).append("[")
        var i = 0
        while (i < length) {
            if (i > 0) {
                sb.append(", ")
            }
            val x: Any? = array[start + i]
            // Identity comparison stops a collection that contains itself from recursing into its
            // own string form.
            if (x === collection) {
                sb.append("(this Collection)")
            } else {
                sb.append(x)
            }
            i++
        }
        return sb.append("]").toString()
    }

    /** Sets all elements from [startIndex] up to, but not including, [endIndex] to null. */
    @JvmStatic
    fun clearRange(array: Array<Any?>, startIndex: Int, endIndex: Int) {
        // An endIndex at or below startIndex clears nothing.
        for (i in startIndex until endIndex) {
            array[i] = null
        }
    }
}
