package com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.dialog.combineLiveData
import app.terms2.LoyaltyUseCase as SignUpV2UseCase
import com.welnevo.xmartplace.api.models.user.BaseUserM
import com.welnevo.xmartplace.api.models.user.PhoneM
import writer.AppPreferences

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
    val phoneLiveData = MutableLiveData<String?>(null)
    @JvmField val documentNumberLiveData = MutableLiveData<String>("")
    /**
     * The default dial code is read once, when the view model is created: "PT" gives +351 and any
     * other stored country gives +34.
     */
    @JvmField val countryCodeLiveData = MutableLiveData<String>(
        if (AppPreferences.getInstance().countryCode == "PT") {
            "+351"
        } else {
            "+34"
        }
    )
    @JvmField val dateOfBirthLiveData = MutableLiveData<String>("")

    @JvmField val documentLiveData = MutableLiveData<String>("")

    /**
     * Set by the document selector separately from documentLiveData, so it is not part of the
     * validity check.
     */
    var selectedDocument = ""

    // True once document number, document type and date of birth are all filled in
    val formValidLiveData = combineLiveData(
        documentNumberLiveData,
        documentLiveData,
        dateOfBirthLiveData
    ) { values ->
        values.none { (it as? String).isNullOrEmpty() }
    }
}
