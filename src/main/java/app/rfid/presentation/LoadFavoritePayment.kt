package app.rfid.presentation

import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel

/**
 * Emits the first favorite payment method of the list, or null when there is none.
 */
class LoadFavoritePayment(
    private val viewModel: RfidActivationViewModel,
    private val paymentMethods: List<PayMethod>?
) {
    suspend fun invoke() {
        // find returns the first favorite only; a null list or one with no favorite gives null,
        // and null is emitted rather than skipped.
        val favorite = paymentMethods?.find { it.isFavorite }
        viewModel.events.emit(FavoritePayment(favorite))
    }
}
