/*
 * Snapshot of the payment methods screen: a loading flag, an optional error, the card, MB WAY and
 * combined method lists, and nullable one-off results for favourite, delete, add and MB WAY status
 * actions.
 */
package app.nav.mbway

import com.welnevo.xmartplace.api.models.user.CardMethodPayment
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
import errors.AppError

/**
 * Change a field by making a copy with copy(); cards is the only var, so it can also be reassigned
 * on an existing instance.
 */
data class PayMethodsState(
    val isLoading: Boolean,
    val error: AppError?,
    var cards: List<CardMethodPayment>?,
    val mbway: List<CardMethodPayment>?,
    val allPayMethods: List<CardMethodPayment>?,
    val cardMethodPaymentList: List<CardMethodPayment>?,
    val showDialogOtherCountry: Boolean?,
    val makeFavPaymentMethodResponse: Boolean?,
    val deletePaymentMethodResponse: Boolean?,
    val statusMbway: ResponseStatusMbway?,
    val newCardAdded: Boolean?,
    val newCardAddedPayment: PayMethod?,
    val mbwayAdded: Boolean?,
    val onErrorCardAdded: Boolean?,
    val noPaymentMethods: Boolean?
)
