package logging

/** The shared debug log of app.logging2.LoggerHolder, under the names its callers use. */
object LoggerHolder {
    @JvmField
    val logger = app.logging2.LoggerHolder.logger

    @JvmField
    val shared = logger
}
