package app.ui2

object ThreadLauncher {
    /**
     * Each call starts a new, unpooled thread, and the caller gets no handle to it.
     */
    fun runInThread(action: () -> Unit) {
        Thread(action).start()
    }
}
