/*
 * Wraps java.io.File queries and reads so that any Exception is logged at ERROR level to the
 * maintainer and telemetry targets and a fallback value is returned instead of being thrown. Most
 * wrappers delegate to callSafely, which takes the fallback and a lambda run with the File as
 * receiver. listFilesSafe repeats the same two catch branches inline. readTextSafe chains two
 * guarded checks before a guarded UTF-8 read.
 */
package app.ui2

import java.io.File
import java.nio.charset.Charset
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.InternalLogger.Level as LogLevel
import com.datadog.android.api.InternalLogger.Target as LogTarget

public fun File.isEnabledSafe(internalLogger: InternalLogger): Boolean {
    return this.callSafely(false, internalLogger) { isFile }
}

public fun File.isAccessibleSafe(internalLogger: InternalLogger): Boolean {
    return this.callSafely(false, internalLogger) { exists() }
}

/**
 * java.io.File.length() already returns 0 for a missing file, so a 0 result does not tell a
 * failure apart from an empty or absent file.
 */
public fun File.getSizeSafe(internalLogger: InternalLogger): Long {
    return this.callSafely(0L, internalLogger) { length() }
}

/**
 * listFiles() itself returns null for a non-directory or on an I/O error, so null here covers
 * those cases as well as a caught exception.
 */
public fun File.listFilesSafe(internalLogger: InternalLogger): Array<File>? {
    return try {
        this.listFiles()
    } catch (e: SecurityException) {
        internalLogger.log(
            level = LogLevel.ERROR,
            targets = listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            messageBuilder = { "Access to file $path was denied" },
            throwable = e
        )
        null
    } catch (e: Exception) {
        internalLogger.log(
            level = LogLevel.ERROR,
            targets = listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            messageBuilder = { "Operation on file $path failed" },
            throwable = e
        )
        null
    }
}

public fun File.isWritableSafe(internalLogger: InternalLogger): Boolean {
    return this.callSafely(false, internalLogger) { canWrite() }
}

public fun File.readTextSafe(internalLogger: InternalLogger): String? {
    val charset: Charset = Charsets.UTF_8
    // The && short-circuits, so canRead() is not called when the file does not exist. Each check
    // logs and yields false on its own exception.
    val safeRead = isAccessibleSafe(internalLogger) && callSafely(false, internalLogger) { canRead() }
    return if (safeRead) {
        // A failure during the read itself, such as an IOException, is logged and turned into
        // null.
        callSafely(null, internalLogger) { readText(charset) }
    } else {
        null
    }
}

/**
 * SecurityException is caught before the general Exception so it gets its own "denied" message.
 * Throwables that are not Exceptions, such as Errors, still propagate. The message is built lazily
 * through messageBuilder.
 */
public fun <T> File.callSafely(
    defaultValue: T,
    internalLogger: InternalLogger,
    getter: File.() -> T
): T {
    try {
        return this.getter()
    } catch (e: SecurityException) {
        internalLogger.log(
            level = LogLevel.ERROR,
            targets = listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            messageBuilder = { "Access to file $path was denied" },
            throwable = e
        )
        return defaultValue
    } catch (e: Exception) {
        internalLogger.log(
            level = LogLevel.ERROR,
            targets = listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            messageBuilder = { "Operation on file $path failed" },
            throwable = e
        )
        return defaultValue
    }
}
