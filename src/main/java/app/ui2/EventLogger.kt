package app.ui2

/** The logger of one event id, as EventRegistry.build hands out (one per event id). */
class EventLogger(val eventId: String)
