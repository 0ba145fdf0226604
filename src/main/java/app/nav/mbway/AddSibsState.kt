package app.nav.mbway

import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeSibs

/**
 * Presentation state for the SIBS add-payment-card flow.
 */
data class AddSibsState(
    val isLoading: Boolean,
    val tokenizeSibs: ResponseTokenizeSibs?,
    val statusTransactionSibs: Int?,
    val statusTransactionSibsFirstCard: Int?
)
