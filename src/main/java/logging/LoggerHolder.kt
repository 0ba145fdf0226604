package logging

/** The shared debug log of app.logging2.LoggerHolder, under the names its callers use. */
object LoggerHolder {
    @JvmField
    val logger = app.logging2.LoggerHolder.logger

    @JvmField
    val shared = logger

    /** A debug line through the shared log; a call whose message was stripped logs nothing. */
    @JvmStatic
    fun log(vararg parts: Any?) = logger.log(*parts)
}
