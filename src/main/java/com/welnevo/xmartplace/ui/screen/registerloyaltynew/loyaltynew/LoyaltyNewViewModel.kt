package com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.dialog.combineLiveData
import app.terms2.LoyaltyUseCase as SignUpV2UseCase
import com.welnevo.xmartplace.api.models.user.BaseUserM
import com.welnevo.xmartplace.api.models.user.PhoneM
import writer.AppPreferences
import app.dispatch.ExitConfirmListener
import app.forms.DocumentTypeFlagValueName
import app.loyalty.ErrorType
import app.terms2.LoyaltySignUpBlock
import arrow.core.Either
import com.welnevo.xmartplace.api.requestmodels.loyalty.LoyaltySignUpV2
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseSignUpV2Loyalty
import com.welnevo.xmartplace.domain_data.LiveDataEvent
import com.welnevo.xmartplace.domain_data.ProfileSignUpData
import validation.Validators

class LoyaltyNewViewModel(
    private val signUpUseCase: SignUpV2UseCase
) : ViewModel() {
    var phone: PhoneM? = null

    val stateLiveData = MutableLiveData<Any>()

    val sourceLiveData = MutableLiveData<Any>()

    val mappedLiveData = sourceLiveData.map { it }

    val userLiveData = MutableLiveData<BaseUserM?>(null)
    val nameLiveData = MutableLiveData<String?>(null)
    val surnameLiveData = MutableLiveData<String?>(null)
    // The document type chosen in the form (LoyaltyNewObserver 5), whose value picks the number's check
    val phoneLiveData = MutableLiveData<DocumentTypeFlagValueName?>(null)
    @JvmField val documentNumberLiveData = MutableLiveData<String>("")
    /**
     * The default dial code is read once, when the view model is created: "PT" gives +351 and any
     * other stored country gives +34.
     */
    @JvmField val countryCodeLiveData = MutableLiveData<String>(
        if (AppPreferences.getInstance().countryCode == "PT") {
            Validators.PORTUGAL_PREFIX
        } else {
            Validators.SPAIN_PREFIX
        }
    )
    @JvmField val dateOfBirthLiveData = MutableLiveData<String>("")

    @JvmField val documentLiveData = MutableLiveData<String>("")

    /**
     * Set by the document selector separately from documentLiveData, so it is not part of the
     * validity check.
     */
    var selectedDocument = ""

    /** The club's answer to a sign-up that went through (ExitConfirmListener 6 stores the member first). */
    val signUpResponse = MutableLiveData<ResponseSignUpV2Loyalty>()

    /** A refused sign-up, once (LoyaltyNewObserver 1). */
    val errorLiveData = MutableLiveData<LiveDataEvent<ErrorType>>()

    /**
     * Sends the form to the club (signUpV2): the user, birth date, document, phone with its prefix,
     * the invitation code kept from an invite link, and the loyalty terms the user accepted.
     */
    suspend fun signUp(data: ProfileSignUpData) {
        val request = LoyaltySignUpV2(
            LoyaltySignUpV2.User(data.userId, data.birthdate, data.documentType, data.documentNumber,
                data.phoneCode + data.phoneNumber, AppPreferences.getInstance().getString("code_mgm_referrer", null)),
            data.terms.map { LoyaltySignUpV2.Terms(it.uuid) })
        when (val result = LoyaltySignUpBlock(signUpUseCase, request)() as Either<*, *>) {
            is Either.Right -> ExitConfirmListener(6, this, data).invoke(result.value)
            is Either.Left -> errorLiveData.value = LiveDataEvent(ErrorType.GENERIC)
        }
    }

    // True once document number, document type and date of birth are all filled in
    val formValidLiveData = combineLiveData(
        documentNumberLiveData,
        documentLiveData,
        dateOfBirthLiveData
    ) { values ->
        values.none { (it as? String).isNullOrEmpty() }
    }
}
