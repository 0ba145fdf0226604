/*
 * Suspends while collecting the fragment's pending values into a ScreenCollector built with mode
 * 2.
 */
package app.plugin

import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment

class PlugInStateCollector(private val fragment: PlugInFragment) {

    suspend fun collectPending() {
        fragment.pending.collect(ScreenCollector(fragment, 2))
    }
}
