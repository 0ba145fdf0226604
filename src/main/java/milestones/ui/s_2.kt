package milestones.ui

import android.util.LruCache
import app.ui2.LoggerOptions
import app.ui2.EventLogger

/** A small cache of event descriptions by key; a missing one is built from its key. */
class s_2(maxSize: Int) : LruCache<LoggerOptions, EventLogger>(maxSize) {
    override fun create(key: LoggerOptions): EventLogger = EventLogger(key.eventId)

    fun o(key: Any): Any = get(key as LoggerOptions)!!
}
