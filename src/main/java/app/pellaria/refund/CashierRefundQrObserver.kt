/*
 * Suspends while collecting the fragment's QR view model state flow, passing each emitted state to
 * a refund QR result collector.
 */
package app.pellaria.refund

import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment

class CashierRefundQrObserver(private val fragment: PellaRiaRefundFragment) {
    suspend operator fun invoke() {
        fragment.qrViewModel.stateFlow.collect(PellaRiaRefundQrResultCollector(fragment))
    }
}
