package com.welnevo.xmartplace.ui.screen.mgm

import app.error.ApiError
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.appsflyer.share.ShareInviteHelper
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import app.codes.MgmServiceHolder as UserCodesUseCase
import loyalty.LoyaltyTransactionsLoader
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseCodeListData
import writer.AppPreferences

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
    /** The invite screen's code text: the user's own referral code. */
    val mgmText: MutableLiveData<String>                              = MutableLiveData()
    /** What the user's invitations have earned, as "12.50€". */
    val amount: MutableLiveData<String>                               = MutableLiveData()
    val isLoading: MutableLiveData<Boolean>                           = MutableLiveData()
    val events: MutableLiveData<Any>                                  = MutableLiveData()
    /** The error of the last summary load. */
    val errorMessage: MutableLiveData<ApiError?>                      = MutableLiveData()
    /** The share step's referent load: its data, the error it met, and the code it hands to the share. */
    val referentLiveData: MutableLiveData<ResponseReferentData>       = MutableLiveData()
    /** The loads' errors (IxleLiaCallback 1, 3, 4): the invite screen and the conditions' warning read them. */
    val errorLiveData: MutableLiveData<ApiError>                      = MutableLiveData()
    /** The user's code as the code list load (IxleLiaCallback 0) answered it, with its expiry. */
    val codeListLiveData: MutableLiveData<ResponseCodeListData>       = MutableLiveData()
    val loyaltyLiveData: MutableLiveData<List<*>>                     = MutableLiveData()
    val codeLiveData: MutableLiveData<ReferentCode>                   = MutableLiveData()

    /** The referent data just loaded, as the code the share step sends. */
    class ReferentCode(val data: ResponseReferentData?)

    fun getDataCode() {
        codeLiveData.value = ReferentCode(referentLiveData.value)
    }

    /** The invite screen's loads of the signed-in user's referrals: their referent data and their code. */
    fun loadIxleLia() {
        val userId = AppPreferences.getUser().id ?: return
        getReferentDataUseCase.getReferentData(userId, IxleLiaCallback(this, 2), IxleLiaCallback(this, 3))
        getCodeListUseCase.getCodeList(userId, { codes -> codes.firstOrNull()?.let { IxleLiaCallback(this, 0)(it) } }, IxleLiaCallback(this, 1))
    }

    fun loadCodeList(userId: String) {
        getCodeListUseCase.getCodeList(userId, ::onSuccessCode, ::onErrorCode)
    }

    /** The code list screen's data: the user's code as the backend answered it, or the error met. */
    val responseData: MutableLiveData<IxleLiaInfoM>                   = MutableLiveData()
    val errorData: MutableLiveData<ApiError?>                         = MutableLiveData()

    private fun onSuccessCode(codes: ArrayList<IxleLiaInfoM>) {
        codeList.value = codes
        codes.firstOrNull()?.let { responseData.value = it }
    }

    private fun onErrorCode(apiError: ApiError?) {
        // A failure publishes an empty list, so observers see "no codes" rather than waiting.
        codeList.value = arrayListOf()
        errorData.value = apiError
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
        // The backend's own link to the user's invitation, until a share link is made.
        referralCode = data.deeplinkUrl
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
