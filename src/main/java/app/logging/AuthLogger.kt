/*
 * Logs a message at INFO with a fixed name and the current source. Timestamp, status, symbols and
 * meta are left null.
 */
package app.logging

import eventlog.EventLogger

object AuthLogger {

    fun logInfo(message: String?) {
        val eventValue = EventMessage(
            level = LogLevel.INFO,
            source = EventLogger.currentSource(),
            name = "TorviNo - AuthorizationServiceConfiguration",
            message = message
        )
        EventLogger.log(
            event = eventValue,
            symbols = null,
            meta = null
        )
    }
}
