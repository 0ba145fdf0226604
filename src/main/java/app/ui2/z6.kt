package app.ui2

/** An event description that EventRegistry.build hands out, one per event id. */
class z6(val eventId: String)
