/*
 * Sets the view model's mutableSaldow from a loyalty points result. Type 0 takes an ApiError and
 * clears the value, and other types store the amount.
 */
package soltaren

import com.welnevo.xmartplace.api.responsemodels.getpuntos.PuntosLoyalty
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenViewModel
import app.error.ApiError

class LoyaltyPointsObserver(
    private val viewModel: SoltaRenViewModel,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                value as ApiError
                viewModel.mutableSaldow.value = null
            }
            else -> {
                value as PuntosLoyalty
                // An amount of 0.0 or less is stored as null, the same as an error.
                viewModel.mutableSaldow.value = if (value.amount > 0.0) value.amount else null
            }
        }
    }
}
