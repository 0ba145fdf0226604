/*
 * Builds the voucher details view model, wiring its use case to the voucher repository from the
 * app's component holder.
 */
package app.destinations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import app.di.ComponentHolder
import app.di.FragmentComponent
import text.field.GetMilestonesUseCase

class VoucherDetailsViewModelFactory(
    private val appContainer: ComponentHolder,
    private val initialVoucherId: String
) : ViewModelProvider.Factory {

    /**
     * The holder's provider value must be a FragmentComponent, or the cast throws; modelClass is
     * not checked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VoucherDetailsViewModel(
            initialVoucherId,
            GetMilestonesUseCase(
                SingletonComponent.voucherRepository(
                    ((appContainer.switchingProvider.value as FragmentComponent)
                        .singletonComponent)
                )
            )
        ) as T
    }
}
