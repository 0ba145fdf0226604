/*
 * Turns a single-argument result callback into a LiveData update on IxleLiaViewModel. caseIndex,
 * fixed at creation, chooses which LiveData is set and which type the payload is cast to.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import app.error.ApiError
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.ResponseLoyaltyTransactions
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseCodeListData
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData

class IxleLiaCallback(
    val viewModel: IxleLiaViewModel,
    val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(p: Any) {
        // Cases 1, 3 and 4 all post an ApiError, and any index other than 0 to 4 is treated as
        // loyalty transactions. A payload of another type throws ClassCastException.
        when (caseIndex) {
            0 ->
                viewModel.codeListLiveData.value = p as ResponseCodeListData
            1 ->
                viewModel.errorLiveData.value = p as ApiError
            2 ->
                viewModel.referentLiveData.value = p as ResponseReferentData
            3 ->
                viewModel.errorLiveData.value = p as ApiError
            4 ->
                viewModel.errorLiveData.value = p as ApiError
            else ->
                viewModel.loyaltyLiveData.value = (p as ResponseLoyaltyTransactions).transactions
        }
    }
}
