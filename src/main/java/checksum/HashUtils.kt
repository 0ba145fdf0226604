package checksum

/** Hash helpers for the navigation directions and arguments: one field folded in per call. */
object HashUtils {
    /** (seed + fieldHash) * multiplier + last, the way a directions class folds one argument and its action id. */
    @JvmStatic
    fun combine(seed: Int, fieldHash: Int, multiplier: Int, last: Int): Int = (seed + fieldHash) * multiplier + last

    @JvmStatic
    fun combineHash(seed: Int, fieldHash: Int, multiplier: Int, last: Int): Int = combine(seed, fieldHash, multiplier, last)
}
