/*
 * Limits concurrent drawable loads by holding a permit from a shared semaphore around each load.
 */
package app.image.loader

import coil.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class SemaphoreGuardedLoader(
    private val source: DrawableSource,
    private val cache: Options,
    private val semaphore: Semaphore,
    private val listener: LoadListener,
) {
    suspend fun acquireAndLoad(): CachedDrawable {
        // Acquire suspends until a permit is free, and finally returns the permit whether load
        // returns or throws.
        semaphore.acquire()
        return try {
            load()
        } finally {
            semaphore.release()
        }
    }

    private suspend fun load(): CachedDrawable = runInterruptible {
        TODO()
    }
}
