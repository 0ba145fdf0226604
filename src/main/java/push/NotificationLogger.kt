package push

import crashlytics.CrashReportLog
import logging.LoggerHolder

/**
 * The push service's log: each line goes to the debug log at once and waits in pendingLogs until
 * the service hands the batch of one message to the crash report log.
 */
object NotificationLogger {
    @JvmField
    val crashlytics = CrashReportLog()

    @JvmField
    val pendingLogs = mutableListOf<String>()

    @JvmStatic
    fun log(message: String) {
        LoggerHolder.logger.log(message)
        pendingLogs.add(message)
    }
}
