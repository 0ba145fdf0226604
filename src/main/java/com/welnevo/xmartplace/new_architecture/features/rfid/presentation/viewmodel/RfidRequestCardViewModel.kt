package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import analytics.FirebaseAnalyticsHelper
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rfid.flow.RequestCardFlow
import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RequestRfidCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult
import result.Failure
import result.Success
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import errors.AppError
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
        
        /** The signed-in user's country, read each time, so a user who signs in after another gets her own. */
        val defaultCountry get() = AppPreferences.instance.getCountry()

        /** The postal codes whose typing looks their place up (Spanish, then Portuguese). */
        val QUERY_PATTERN = spanishPostalCodeRegex
        val ALTERNATE_QUERY_PATTERN = portuguesePostalCodeRegex

        /** A recipient's name: letters, spaces, apostrophes and hyphens. */
        val NAME_REGEX = Regex("^[\\p{L}][\\p{L} '-]*$")
        /** A name of several words. */
        val COMPLEX_NAME_REGEX = Regex("^[\\p{L}'-]+( [\\p{L}'-]+)+$")
        /** Names separated by commas. */
        val NAME_LIST_REGEX = Regex("^[\\p{L} '-]+(, *[\\p{L} '-]+)*$")

        /** Whether code has the Portuguese form "1000-001"; callers check it only for Portugal, so other countries' codes pass unchecked. */
        fun isValidPostalCode(code: String): Boolean = portuguesePostalCodeRegex.matches(code)
    }
    
    val rfidUid = MutableLiveData<String?>()
    
    val postalCode = MutableLiveData<String?>()
    val postalCodeError = MutableLiveData<String?>()
    
    val phonePrefix = MutableLiveData<String?>()
    val phonePrefixError = MutableLiveData<String?>()
    
    /**
     * Starts from the user's country.
     */
    val country = MutableLiveData<String>(defaultCountry)
    
    val name = MutableLiveData<String?>()
    val phone = MutableLiveData<String?>()
    
    val analytics = FirebaseAnalyticsHelper()
    
    val errorMessage = MutableLiveData<String?>()

    // The card request screen's form and signals (RfidRequestCardFragment and its callbacks).
    /** The card's recipient; the recipient screen sends it back as a fragment result. */
    val recipient = MutableLiveData<RfidRequestCardRecipientUi?>()
    /** The recipient under the name the request screen reads it by: it loads the profile only while it is unset. */
    val isLoading: MutableLiveData<RfidRequestCardRecipientUi?> get() = recipient

    /** The address line typed or picked in the search field. */
    val id = MutableLiveData<String?>()
    val street = MutableLiveData<String?>()
    val city = MutableLiveData<String?>()
    val region = MutableLiveData<String?>()
    val address = MutableLiveData<Any?>()

    /** The address suggestion the user picked. */
    val code = MutableLiveData<Any?>()

    /** The postal code as typed: a complete one looks its place up (while the user types in its field). */
    val create: MutableLiveData<String?> get() = postalCode

    /** True while the user types in the postal code field, so only typed codes are looked up. */
    val isCodeFieldActive = MutableLiveData(false)
    val searchEnabled: MutableLiveData<Boolean> get() = isCodeFieldActive
    val countryCode: MutableLiveData<String> get() = country
    val cardIdLiveData = MutableLiveData<Any?>()

    /** A true value clears the address suggestions. */
    val dismissSuggestions = MutableLiveData<Boolean>()

    /** Emits once the card request has gone through. */
    val loginFlow = MutableLiveData<Unit>()

    /** The error of the last card request, if it failed. */
    val isSendButtonEnabled = MutableLiveData<AppError?>()

    /** A key typed in the postal code field: the user is typing a code. */
    @Suppress("UNUSED_PARAMETER")
    fun onKeyEvent(v: View, event: KeyEvent) {
        isCodeFieldActive.value = true
    }

    /** Posts the card request through the RFID repository the holder wraps; emits its one result. */
    fun requestRfidCard(request: RequestRfidCard): Flow<ApiResult> = flow {
        RequestCardFlow(requestRfidCardUseCase.repository.service as PaymentMethodResultHolder, request)(this)
    }

    /** A sent request emits loginFlow; a failed one its error. */
    fun onRequestCardResult(result: ApiResult) {
        when (result) {
            is Success<*> -> loginFlow.postValue(Unit)
            is Failure -> isSendButtonEnabled.postValue(result.appError)
        }
    }
}
