package app.text

/** Sizes of the designs, in dp or sp units; this app shows them at their design size. */
object AnalyticsTextUtils {
    @JvmStatic
    fun scale(size: Int): Int = size

    /** The position of an enum constant in its declaration, for a when over its constants. */
    @JvmStatic
    fun ordinalOf(value: Enum<*>): Int = value.ordinal
}
