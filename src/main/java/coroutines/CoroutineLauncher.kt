package coroutines

import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines builders as the start's loaders call them. */
object CoroutineLauncher {
    /** Readies the shared IO dispatcher before a loader queries on the caller's thread. */
    @JvmStatic
    fun prepare() {
        Dispatchers.IO
    }
}
