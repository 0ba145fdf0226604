/*
 * Holds the card recipient form's first name, last name, email and phone as observable values that
 * each start empty, and picks the phone prefix from the stored country once, when the model is
 * built.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import analytics.FirebaseAnalyticsHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import writer.AppPreferences
import validation.Validators

class RfidRequestCardRecipientViewModel : ViewModel() {
    @JvmField val firstName = MutableLiveData("")
    @JvmField val lastName = MutableLiveData("")
    @JvmField val email = MutableLiveData("")
    @JvmField val phone = MutableLiveData("")

    init {
        // Created only for its constructor's side effects; the instance is not kept
        FirebaseAnalyticsHelper()
    }
    
    /**
     * Country "PT" gets the Portuguese prefix and every other value gets the Spanish one; it is
     * read only at construction, so a later country change leaves it as it was.
     */
    @JvmField val phonePrefix = MutableLiveData(
        if (AppPreferences.instance.getCountry() == "PT") Validators.PORTUGAL_PREFIX else Validators.SPAIN_PREFIX
    )
    
    val defaultPrefix: String = "33"
}
