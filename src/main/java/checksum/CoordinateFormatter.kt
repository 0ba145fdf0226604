package checksum

/** Small shared helpers for string building, called from the models. */
object CoordinateFormatter {
    /** A prefix and a number joined with no separator; a null number adds nothing. */
    @JvmStatic
    fun join(prefix: String, number: String?): String = prefix + (number ?: "")

    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }

    /** One step of a generated hashCode: (seed + fieldHash) * multiplier + last. */
    @JvmStatic
    fun combineHash(seed: Int, fieldHash: Int, multiplier: Int, last: Int): Int = HashUtils.combine(seed, fieldHash, multiplier, last)
}
