package app.nav.mbway

import com.welnevo.xmartplace.api.responsemodels.cards.mbway.ResponseAddMbway

/**
 * Presentation state for the MbWay add-payment-method flow.
 */
data class AddMbwayState(
    val isLoading: Boolean,
    val addMbWayResponse: ResponseAddMbway?,
    val phone: String?
)
