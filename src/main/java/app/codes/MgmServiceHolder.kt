package app.codes

import app.base.BasePresenter
import app.error.ApiError
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseCodeListData
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import com.welnevo.xmartplace.api.services.MGMService

// Every kind is built the same way; the value only tells the callers apart.
class MgmServiceHolder(mgmService: MGMService, kind: Int) : BasePresenter(5) {
    /**
     * Exposes the injected service unchanged, and callers reach requests through it.
     */
    val service: MGMService = mgmService

    /** The user's referral code, as the one-item list the code list screens show. */
    fun getCodeList(userId: String, onSuccess: (ArrayList<ResponseCodeListData>) -> Unit, onError: (ApiError) -> Unit) =
        launchBlock({ service.getCodeList(userId) }, { onSuccess(arrayListOf(it as ResponseCodeListData)) }, { onError(it as ApiError) })

    fun getReferentData(userId: String, onSuccess: (ResponseReferentData) -> Unit, onError: (ApiError) -> Unit) =
        launchBlock({ service.getReferentData(userId) }, { onSuccess(it as ResponseReferentData) }, { onError(it as ApiError) })
}
