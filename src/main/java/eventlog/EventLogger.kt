package eventlog

import android.util.Log
import app.logging.EventMessage
import java.time.Instant

/** The app's event log: each event goes to the platform log under its name, at its level. */
object EventLogger {
    /** Where the events come from: the app on the phone. */
    fun currentSource(): String = "android"

    /** An event without a time gets the current one; symbols and meta add nothing here. */
    fun log(event: EventMessage, symbols: Any?, meta: Any?) {
        if (event.timestamp == null) event.timestamp = Instant.now().toString()
        Log.println(Log.DEBUG + event.level.severity, event.name, "${event.timestamp} [${event.source}] ${event.message}")
    }
}
