/*
 * Emits the open destination event from the voucher list view model; launch lets the suspending
 * emit run from this plain function.
 */
package app.destinations

import androidx.lifecycle.viewModelScope
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import kotlinx.coroutines.launch

/**
 * Emits the open destination event
 */
fun VoucherListViewModel.showWeathers() {
    viewModelScope.launch {
        events.emit(OpenDestination.INSTANCE)
    }
}
