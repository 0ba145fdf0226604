package app.destinations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Emits the closed destination event
 */
fun VoucherDetailsViewModel.refreshVoucher() {
    // Emit events on view model scope
    viewModelScope.launch {
        // Each call emits a closed destination event; nothing is reloaded here.
        events.emit(ClosedDestination.INSTANCE)
    }
}
