package app.voucher.nav

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import com.welnevo.xmartplace.ui.screen.voucher.VoucherListFragment

/**
 * A voucher added on a later screen ("USER_ADD_VOUCHER" true in the list's saved state): the list's
 * view model (the activity's) loads again, and the flag is taken out so it is handled once.
 */
class VoucherAddedObserver(
    private val fragment: VoucherListFragment,
    private val savedStateHandle: SavedStateHandle,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            savedStateHandle.remove<Boolean>("USER_ADD_VOUCHER")
            ViewModelProvider(fragment.requireActivity())[VoucherListViewModel::class.java].reset()
        }
    }
}
