/*
 * Suspends while collecting the fragment's auth view model refund events, passing each event to a
 * ScreenCollector built with the fragment and 14.
 */
package app.pellaria.refund

import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment

class CashierRefundAuthObserver(private val fragment: PellaRiaRefundFragment) {
    suspend operator fun invoke() {
        fragment.wsAuthViewModel.refundEvents.collect(ScreenCollector(fragment, 14))
    }
}
