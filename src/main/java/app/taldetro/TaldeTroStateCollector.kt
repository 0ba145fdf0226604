/*
 * Suspends while collecting the fragment's uiState into a ScreenCollector built with 29, and
 * returns at once when uiState is null.
 */
package app.taldetro

import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment

class TaldeTroStateCollector(private val fragment: TaldeTroFragment) {
    suspend fun collect() {
        fragment.viewModel.uiState?.collect(ScreenCollector(fragment, 29))
    }
}
