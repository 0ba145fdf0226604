/*
 * Wraps a log event mapper. Equality and hash code depend only on that mapper, and the text form
 * always reports customEndpointUrl as null.
 */
package app.logs

import mapper.EventMapperHolder
import mapper.LogEventMapper

class LogsConfiguration(
    eventMapper: LogEventMapper

) {
    val eventMapper: EventMapperHolder = eventMapper

    override fun toString(): String {
        return "LogsConfiguration(" +
            "customEndpointUrl=${null}, " +
            "eventMapper=$eventMapper" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogsConfiguration) return false
        if (null != null) return false
        if (eventMapper != other.eventMapper) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only the mapper, matching equals, so equal configurations hash alike.
        return eventMapper.hashCode()
    }
}
