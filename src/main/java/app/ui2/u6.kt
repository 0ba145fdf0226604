package app.ui2

/** The key of a cached event description: its event id. */
data class u6(val eventId: String)
