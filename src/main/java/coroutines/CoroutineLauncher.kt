package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines builders as the start's loaders call them. */
object CoroutineLauncher {
    /** Readies the shared IO dispatcher before a loader queries on the caller's thread. */
    @JvmStatic
    fun prepare() {
        Dispatchers.IO
    }

    /** Runs a request's coroutine on the caller's thread (a worker's) and returns its result. */
    @JvmStatic
    fun <T> launchBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)
}
