package com.welnevo.xmartplace.ui.screen.mgm

import app.error.ApiError
import android.content.Context
import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import com.appsflyer.share.ShareInviteHelper
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import e9.UserCodesUseCase
import loyalty.LoyaltyTransactionsLoader

class IxleLiaViewModel(
    val getReferentDataUseCase: UserCodesUseCase,
    val getCodeListUseCase: UserCodesUseCase,
    val getAllLoyaltyMovementsUseCase: LoyaltyTransactionsLoader
) : ViewModel() {

    /**
     * Holds null until the first load; afterwards it always holds a list, empty on failure.
     */
    val codeList: M_2<ArrayList<IxleLiaInfoM>?> = M_2()
    val shareCode: M_2<String>                            = M_2()
    val referenceCode: M_2<String>                        = M_2()
    var referralCode: String?                             = null
    val showUpdatePoints: M_2<Boolean>                    = M_2()
    val remainingFriends: M_2<String>                     = M_2()

    fun loadCodeList(userId: String) {
        getCodeListUseCase.getCodeList(userId, ::onSuccessCode, ::onErrorCode)
    }

    private fun onSuccessCode(codes: ArrayList<IxleLiaInfoM>) {
        codeList.j(codes)
    }

    private fun onErrorCode(apiError: ApiError?) {
        // A failure publishes an empty list, so observers see "no codes" rather than waiting.
        codeList.j(arrayListOf())
    }

    fun generateShareLink(context: Context, mgmCode: String) {
        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
        linkGenerator.addParameter("deep_link_value", mgmCode)
        linkGenerator.setBrandDomain("links.example")
        // The link comes back asynchronously through the listener, not as a return value.
        linkGenerator.generateLink(context, PromotionalLinkListener(this))
    }

    fun loadReferentData(userId: String) {
        getReferentDataUseCase.getReferentData(userId, ::onSuccessReference, ::onErrorReference)
    }

    /**
     * referenceCode is published even when null, but shareCode and showUpdatePoints change only
     * when it is present.
     */
    private fun onSuccessReference(data: ResponseReferentData) {
        referenceCode.j(data.referenceCode)
        if (data.referenceCode != null) {
            shareCode.j(data.referenceCode)
            showUpdatePoints.j(
                data.updatePointNecessary == true
                        || (!data.isLoyaltyMember && !data.isGoWPlaceUser)
            )
        }
        remainingFriends.j(data.getRemainingFriendCount)
    }

    /**
     * Errors are ignored, so observers keep whatever values they held before.
     */
    private fun onErrorReference(apiError: ApiError?) {}
}
