package app.ui2

object ThreadLauncher {
    /**
     * Each call starts a new, unpooled thread, and the caller gets no handle to it.
     */
    fun runInThread(action: () -> Unit) {
        Thread(action).start()
    }

    /** The same for one of the app's zero-argument tasks (FutureListener 18 launches the route's RouteTask). */
    fun launch(task: () -> Any) = runInThread { task() }
}
