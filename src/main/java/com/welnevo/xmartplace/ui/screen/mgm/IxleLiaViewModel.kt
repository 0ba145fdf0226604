package com.welnevo.xmartplace.ui.screen.mgm

import app.error.ApiError
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.appsflyer.share.ShareInviteHelper
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import app.codes.MgmServiceHolder as UserCodesUseCase
import loyalty.LoyaltyTransactionsLoader
import app.dialog.formatTwoDecimals
import writer.AppPreferences
import com.welnevo.xmartplace.api.models.error.Error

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
    val errorLiveData: MutableLiveData<Error>                         = MutableLiveData()
    val codeLiveData: MutableLiveData<ReferentCode>                   = MutableLiveData()

    /** The referent data just loaded, as the code the share step sends. */
    class ReferentCode(val data: ResponseReferentData?)

    fun getDataCode() {
        codeLiveData.value = ReferentCode(referentLiveData.value)
    }

    /** The invite screen's summary of the signed-in user's referrals: their code and the balance it earned. */
    fun loadIxleLia() {
        val userId = AppPreferences.getUser().id ?: return
        isLoading.value = true
        getReferentDataUseCase.getReferentData(userId, ::onSuccessIxleLia, ::onErrorIxleLia)
    }

    private fun onSuccessIxleLia(data: ResponseReferentData) {
        data.referenceCode?.let { mgmText.value = it }
        amount.value = formatTwoDecimals(data.generatedBalance ?: 0.0) + "€"
        isLoading.value = false
    }

    private fun onErrorIxleLia(apiError: ApiError?) {
        isLoading.value = false
        errorMessage.value = apiError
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
        referentLiveData.value = data
    }

    /**
     * Errors leave the other values as they were; the share step hears of them.
     */
    private fun onErrorReference(apiError: ApiError?) {
        errorLiveData.value = Error("80001", "", apiError?.toString())
    }
}
