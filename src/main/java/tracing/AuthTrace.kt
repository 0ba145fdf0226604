package tracing

/** Marks sign-in log entries; entries are written only while enabled. */
class AuthTrace private constructor() {
    companion object {
        @JvmField
        val instance = AuthTrace()

        @JvmField
        var enabled = false
    }
}
