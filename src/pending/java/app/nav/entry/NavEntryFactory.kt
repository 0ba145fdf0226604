/*
 * On the instance side, every cache and shutdown hook is a no-op. createRequest always returns
 * null, putRequest discards its input, and trimMemory and shutdown do nothing. clear2 is the only
 * method that acts, emptying the list it is given. The companion's createEntry builds each
 * NavBackStackEntry with a new random id and no saved state.
 */
package app.nav.entry

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import image.cache.CacheKey
import image.cache.CacheValue
import image.cache.SizedBitmapCache
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavViewModelStoreProvider
import service.Shutdownable
import java.util.UUID

/**
 * Creates [NavBackStackEntry] instances; also acts as a bitmap cache that keeps nothing.
 */
class NavEntryFactory : AlignmentImpl, SizedBitmapCache, Shutdownable {
    override fun trimMemory(level: Int) {
        // no-op
    }

    override fun isEnabled(): Boolean = true

    /**
     * The unchecked cast throws when p0 is null or not a MutableList; a list argument is emptied
     * in place.
     */
    override fun clear2(p0: Any?) {
        (p0 as MutableList<*>).clear()
    }

    /**
     * Every lookup misses, so callers must cope with a null value.
     */
    override fun createRequest(
        key: CacheKey?
    ): CacheValue? = null

    override fun putRequest(
        key: CacheKey?,
        bitmap: Bitmap?,
        extras: Map<*, *>?,
        size: Int
    ) {
        // no-op
    }

    override fun shutdown() {
        // no-op
    }

    companion object {
        @JvmStatic
        fun createEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            navViewModelStoreProvider: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Because the id is a random UUID, two entries for the same destination and arguments
            // are still distinct. A null savedState means the entry starts without restored state.
            return NavBackStackEntry(
                context = context,
                destination = destination,
                arguments = arguments,
                hostLifecycleState = hostLifecycleState,
                navViewModelStoreProvider = navViewModelStoreProvider,
                id = UUID.randomUUID().toString(),
                savedState = null
            )
        }
    }
}
