/*
 * Log event record; only timestamp is mutable, and it starts null.
 */
package app.logging

data class EventMessage(
    var timestamp: String? = null,
    val level: LogLevel,
    val source: String,
    val name: String,
    val status: String? = null,
    val message: String?
)
