package milestones.ui

import android.util.LruCache
import app.ui2.LoggerOptions
import app.ui2.EventLogger

/** A small cache of event loggers by their options; a missing one is built from its options. */
class EventLoggerCache(maxSize: Int) : LruCache<LoggerOptions, EventLogger>(maxSize) {
    override fun create(key: LoggerOptions): EventLogger = EventLogger(key.eventId)

    fun getOrCreate(key: Any): Any = get(key as LoggerOptions)!!
}
