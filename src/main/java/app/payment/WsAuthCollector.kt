package app.payment

import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment

/**
 * Forwards the WS auth events of PellaRiaMainFragment to its event collector.
 */
internal class WsAuthCollector(private val fragment: PellaRiaMainFragment) {
    suspend fun collectWsAuth() {
        // Mode 1 routes each event to the WS auth branch of the collector; this suspends while the
        // flow is collected.
        fragment.wsAuthViewModel.value.identificationEvents.collect(PellaRiaEventCollector(fragment, 1))
    }
}
