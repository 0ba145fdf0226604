package app.saving

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData

/**
 * The savings screen as its presenter sees it: loading, then the savings data or the error. The
 * presenter's callback reports them as showSavings / handleError.
 */
interface SavingView : LoadingView {
    fun showSavingData(data: ResponseSavingData?)

    fun showSavingError(errorResponseV2: ErrorResponseV2)

    fun showSavings(data: ResponseSavingData?) = showSavingData(data)

    fun handleError(error: ErrorResponseV2) = showSavingError(error)
}
