package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import analytics.FirebaseAnalyticsHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import writer.AppPreferences
import app.resultmap.RepositoryHolder as RfidCardRequestUseCase

class RfidRequestCardViewModel(
    private val requestRfidCardUseCase: RfidCardRequestUseCase
) : ViewModel() {
    
    companion object {
        /**
         * Five digits with the first from 0 to 5, for example "28001".
         */
        val spanishPostalCodeRegex = Regex("^([0-5][0-9]{4})$")
        /**
         * Four digits not starting with 0, then a hyphen and three digits, for example "1000-001".
         */
        val portuguesePostalCodeRegex = Regex("^([1-9][0-9]{3}-[0-9]{3})$")
        /**
         * Matches any text that ends in at least one digit.
         */
        val trailingDigitsRegex = Regex(".*\\d+$")
        
        /**
         * This is read once, when the companion is first used, so later country changes are not
         * seen here.
         */
        val defaultCountry = AppPreferences.instance.getCountry()
    }
    
    val rfidUid = MutableLiveData<String?>()
    
    val postalCode = MutableLiveData<String?>()
    val postalCodeError = MutableLiveData<String?>()
    
    val phonePrefix = MutableLiveData<String?>()
    val phonePrefixError = MutableLiveData<String?>()
    
    /**
     * Starts from the country that was stored when the class was first loaded.
     */
    val country = MutableLiveData<String>(defaultCountry)
    
    val name = MutableLiveData<String?>()
    val phone = MutableLiveData<String?>()
    
    val isLoading = MutableLiveData(false)
    
    val analytics = FirebaseAnalyticsHelper()
    
    val errorMessage = MutableLiveData<String?>()

    /** Whether a postal code typed in looks its address up (Places autocomplete); on until turned off. */
    val searchEnabled = MutableLiveData(true)
}
