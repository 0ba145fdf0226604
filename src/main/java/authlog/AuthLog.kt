/*
 * Thin wrappers over android.util.Log for the sign-in messages; only write can be silenced.
 */
package authlog

import android.util.Log
import tracing.AuthTrace

/** The sign-in log ("HubAuth" entries), on the platform log. */
object AuthLog {
    fun defaultLevel(): Int = Log.INFO

    fun write(level: Int, tag: String, message: String, trace: AuthTrace?) {
        // An untraced message always prints; a traced one prints only while AuthTrace.enabled is
        // set.
        if (trace == null || AuthTrace.enabled) Log.println(level, tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}
