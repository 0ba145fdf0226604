package app.saving

import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData

/**
 * A screen that shows the savings the presenter fetches (the alliances screen's linked card) under
 * its own names: the SavingView calls reach onSavingDataReceived / onSavingDataError.
 */
interface RegisterValidationError : SavingView {
    fun onSavingDataReceived(data: ResponseSavingData?)

    fun onSavingDataError(errorResponseV2: ErrorResponseV2)

    override fun showSavingData(data: ResponseSavingData?) = onSavingDataReceived(data)

    override fun showSavingError(errorResponseV2: ErrorResponseV2) = onSavingDataError(errorResponseV2)
}
