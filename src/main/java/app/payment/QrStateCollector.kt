package app.payment

import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment

/**
 * Forwards the QR state of PellaRiaMainFragment to its event collector.
 */
internal class QrStateCollector(private val fragment: PellaRiaMainFragment) {
    suspend fun collectQrState() {
        // Collection suspends for as long as the flow emits, so this should run in a scope tied to
        // the fragment's lifecycle.
        fragment.qrViewModel.value.stateFlow.collect(PellaRiaEventCollector(fragment, 0))
    }
}
