package app.logsink

import timber.log.Timber

/**
 * The app's debug log: hands each message to Timber under the given tag. Calls whose message was
 * stripped from the build (no arguments) log nothing.
 */
class LogSink(private val tag: String?) {

    private fun tree(): Timber.Tree = if (tag != null) Timber.tag(tag) else Timber.asTree()

    fun d(message: String) = tree().d(message)

    fun d(tag: String, message: String) = Timber.tag(tag).d(message)

    fun v(tag: String, message: String) = Timber.tag(tag).v(message)

    fun log(vararg parts: Any?) {
        if (parts.isNotEmpty()) tree().d(parts.joinToString(" "))
    }

    fun trace() = log()

    fun debug(vararg parts: Any?) = log(*parts)

    fun logValue(tag: String, value: String) = d(tag, value)

    fun logWithTag(tag: String, message: String) = d(tag, message)

    fun internalLog() = log()
}
