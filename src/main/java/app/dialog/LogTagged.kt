package app.dialog

import app.logsink.LogSink

/** Logs the message under the tag (RecaptchaClientInitializer's failure line). */
fun LogSink.logTagged(tag: String, message: String) = d(tag, message)
