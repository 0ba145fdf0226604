/*
 * Adapts java.util.logging calls to a Datadog logger for the NorthwindAuth service, prefixing
 * every message with a fixed version tag. A companion switch, enabled, gates all output. A single
 * companion-held Datadog logger is built on the first logged call and shared by every instance. If
 * that logger is still null, messages go to Logcat with the same level mapping.
 */
package logging

import android.util.Log
import com.datadog.android.log.Logger as DatadogLogger
import java.util.logging.Level
import java.util.logging.Logger

class AuthLogger(name: String?, resourceBundleName: String?) : Logger(name, resourceBundleName) {
    /**
     * Forwards with a null throwable so both overloads share one mapping.
     */
    override fun log(level: Level, msg: String?) {
        log(level, msg, null as Throwable?)
    }

    /**
     * Ignores the level, so only the enabled switch decides.
     */
    override fun isLoggable(level: Level): Boolean {
        return enabled
    }

    override fun log(level: Level, msg: String?, thrown: Throwable?) {
        if (!enabled) return

        val logMsg = if (msg != null) "v3.7.0 - " + msg else "v3.7.0 - No message"

        if (datadogLogger == null) {
            synchronized(this) {
                val logsConfig =
                    DatadogLogger.Builder()
                        .setNetworkInfoEnabled(true)
                        .setLogcatLogsEnabled(true)
                        .setRemoteSampleRate(100f)
                        .setBundleWithTraceEnabled(true)
                        .setService("NorthwindAuth")
                        .build()

                datadogLogger = logsConfig
            }
        }
        val logger = datadogLogger
        if (logger != null) {
            // ALL, FINEST, FINER and FINE map to debug, CONFIG and INFO to info, WARNING to warn,
            // and SEVERE to error. OFF and any custom Level instance fall to else and are dropped.
            when (level) {
                Level.ALL, Level.FINEST, Level.FINE, Level.FINER ->
                    logger.log(Log.DEBUG, logMsg, thrown, emptyMap())

                Level.CONFIG, Level.INFO ->
                    logger.log(Log.INFO, logMsg, thrown, emptyMap())

                Level.WARNING ->
                    logger.log(Log.WARN, logMsg, thrown, emptyMap())

                Level.SEVERE ->
                    logger.log(Log.ERROR, logMsg, thrown, emptyMap())

                else -> {}
            }
        } else {
            Log.d("NorthwindAuth", "v3.7.0 - Datadog IS NOT initialized")
            // Debug and info lines drop the throwable, and only warning and severe pass it to
            // Logcat.
            when (level) {
                Level.ALL, Level.FINEST, Level.FINE, Level.FINER -> Log.d("NorthwindAuth", logMsg)
                Level.CONFIG, Level.INFO -> Log.i("NorthwindAuth", logMsg)
                Level.WARNING -> Log.w("NorthwindAuth", logMsg, thrown)
                Level.SEVERE -> Log.e("NorthwindAuth", logMsg, thrown)
                else -> {}
            }
        }
    }

    /**
     * Returns a fixed name, so the name given to the constructor, such as NorthwindAuthLogger, is
     * not what callers read back.
     */
    override fun getName(): String = "NorthwindAuth"


    companion object {
        var datadogLogger: DatadogLogger? = null
        val instance = AuthLogger("NorthwindAuthLogger", null)

        var enabled = true
    }
}
