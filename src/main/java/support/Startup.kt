package support

/** Runs a step of the app's start on the caller's thread. */
object Startup {
    @JvmStatic
    fun run(step: () -> Unit) = step()
}
