package formatting

/** Times as the charging screen shows them. */
object TimeFormatter {
    /** A number of minutes as hours and minutes: 95 gives "1 h 35 min", 20 gives "20 min". */
    @JvmStatic
    fun formatTime(minutes: Int): String = if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"
}
