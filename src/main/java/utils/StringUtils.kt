package utils

/** Text helpers: the QR reader's typed serial number goes out as normalize gives it. */
object StringUtils {
    /** The code as typed, without the spaces around it. */
    @JvmStatic
    fun normalize(value: String): String = value.trim()
}
