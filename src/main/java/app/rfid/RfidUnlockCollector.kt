/*
 * Suspends while the fragment's wsAuthViewModel flow is collected, with a ScreenCollector built
 * from this fragment and 24 as the collector.
 */
package app.rfid

import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment

suspend fun RfidUnlockFragment.RfidUnlockCollector() {
    wsAuthViewModel.flow.collect(ScreenCollector(this, 24))
}
