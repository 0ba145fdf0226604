/*
 * Gives access to a lazily created SettingsHolder singleton and to EventLogger instances drawn
 * from a shared cache. getInstance fills the holder's storedValue from AppPreferences while that
 * value is null. build creates the cache on first use and looks up the logger keyed by
 * LoggerOptions(eventId).
 */
package app.ui2

import milestones.ui.EventLoggerCache
import app.ui2.LoggerOptions
import app.ui2.EventLogger
import settings.SettingsHolder
import writer.AppPreferences

object EventRegistry {

    var cache: EventLoggerCache? = null

    fun getInstance(): SettingsHolder {
        if (SettingsHolder.instance == null) {
            SettingsHolder.instance = SettingsHolder()
        }
        val holder = SettingsHolder.instance!!
        // The preference is read only while storedValue is null, so a missing preference is read
        // again on every call.
        if (holder.storedValue == null) {
            holder.storedValue = AppPreferences.instance.getString("nekotnoitacifiton", null)
        }
        return SettingsHolder.instance!!
    }

    @JvmStatic
    @Synchronized
    fun build(eventId: String): EventLogger {
        // Both required properties are always set, so the error path below is not reached
        val setFlags = (1 or 2).toByte()
        if (setFlags.toInt() == 3) {
            val key = LoggerOptions(eventId)
            val event: EventLogger
            // Cache creation and lookup share one lock, so concurrent first calls that reach this
            // block create only one cache.
            synchronized(EventRegistry::class.java) {
                if (cache == null) {
                    cache = EventLoggerCache(1)
                }
                event = cache!!.getOrCreate(key) as EventLogger
            }
            return event
        }
        // Each clear bit adds a property name to the message. For example, flags 2 yields "Missing
        // required properties: enableFirelog".
        val missing = StringBuilder()
        if (setFlags.toInt() and 1 == 0) {
            missing.append(" enableFirelog")
        }
        if (setFlags.toInt() and 2 == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }

}
