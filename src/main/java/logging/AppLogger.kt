package logging

/**
 * The app's debug log under the name most callers import: hands each call on to the shared
 * LogSink of LoggerHolder. Calls whose message was stripped from the build log nothing.
 */
object AppLogger {
    /** The shared LogSink itself, for the callers that log through it (Logger.tree). */
    @JvmField
    val tree = LoggerHolder.logger

    @JvmStatic
    fun log(vararg parts: Any?) = LoggerHolder.logger.log(*parts)

    @JvmStatic
    fun debug(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun error(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logEmpty() = log()
}
