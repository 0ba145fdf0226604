package com.welnevo.xmartplace.ui.screen.mgm

import app.error.ApiError
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.appsflyer.share.ShareInviteHelper
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import app.codes.MgmServiceHolder as UserCodesUseCase
import loyalty.LoyaltyTransactionsLoader

class IxleLiaViewModel(
    val getReferentDataUseCase: UserCodesUseCase,
    val getCodeListUseCase: UserCodesUseCase,
    val getAllLoyaltyMovementsUseCase: LoyaltyTransactionsLoader
) : ViewModel() {

    /**
     * Holds null until the first load; afterwards it always holds a list, empty on failure.
     */
    val codeList: MutableLiveData<ArrayList<IxleLiaInfoM>?> = MutableLiveData()
    val shareCode: MutableLiveData<String>                            = MutableLiveData()
    val referenceCode: MutableLiveData<String>                        = MutableLiveData()
    var referralCode: String?                             = null
    val showUpdatePoints: MutableLiveData<Boolean>                    = MutableLiveData()
    val remainingFriends: MutableLiveData<String>                     = MutableLiveData()
    /** The invite link that generateShareLink asked for, or null when it could not be made. */
    val inviteFriendLiveData: MutableLiveData<String?>                = MutableLiveData()

    fun loadCodeList(userId: String) {
        getCodeListUseCase.getCodeList(userId, ::onSuccessCode, ::onErrorCode)
    }

    private fun onSuccessCode(codes: ArrayList<IxleLiaInfoM>) {
        codeList.value = codes
    }

    private fun onErrorCode(apiError: ApiError?) {
        // A failure publishes an empty list, so observers see "no codes" rather than waiting.
        codeList.value = arrayListOf()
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
        referenceCode.value = data.referenceCode
        if (data.referenceCode != null) {
            shareCode.value = data.referenceCode
            showUpdatePoints.value =
                data.updatePointNecessary == true
                        || (!data.isLoyaltyMember && !data.isGoWPlaceUser)
        }
        remainingFriends.value = data.getRemainingFriendCount
    }

    /**
     * Errors are ignored, so observers keep whatever values they held before.
     */
    private fun onErrorReference(apiError: ApiError?) {}
}
