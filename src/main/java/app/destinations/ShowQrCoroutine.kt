package app.destinations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Emits the event that shows the voucher QR
 */
fun VoucherDetailsViewModel.showQr(qr: String, scope: String) {
    // Emit events on view model scope
    viewModelScope.launch {
        // The QR text and scope are sent as given, without checking them.
        events.emit(ShowQr(qr, scope))
    }
}
