package app.ui2

/** The options an event logger is cached by: its event id. */
data class LoggerOptions(val eventId: String)
