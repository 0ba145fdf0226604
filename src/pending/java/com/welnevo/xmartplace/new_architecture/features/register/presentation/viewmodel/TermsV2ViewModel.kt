package com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.cashier.StationsRepository
import app.promo.flow.LoyaltyServiceHolder
import app.flow.emitter.ProfileRepositoryHolder
import app.terms2.TermsCategory
import app.terms2.TermsParams
import app.terms2.TermsUseCase
import app.ui.dispatch.FieldValidator
import com.welnevo.xmartplace.domain_data.TermV2Domain
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TermsV2ViewModel(
    private val getTermsV2UseCase: TermsUseCase,
    private val setTermsV2UseCase: LoyaltyServiceHolder,
    private val getTermsPreferencesUseCase: TermsUseCase,
    private val getCookiesConditionsUseCase: StationsRepository,
    val getAcceptanceOfCookiesUseCase: StationsRepository,
    val reactivateUserUseCase: ProfileRepositoryHolder,
    private val saveCookiesAcceptanceUseCase: TermsUseCase,
    val getSharedPrefDomainCookiesUseCase: StationsRepository
) : ViewModel() {

    //region DATA

    private val _terms: MutableLiveData<List<TermV2Domain>?> = MutableLiveData()
    /**
     * This exposes the same mutable instance as _terms, so outside code can post to it directly.
     */
    val terms: MutableLiveData<List<TermV2Domain>?> = _terms
    val termsLabels = terms.map { FieldValidator.createGeneralTermMapper(it) }

    private val _cookiesConditions = MutableLiveData<Any?>()
    val cookiesConditions: MutableLiveData<Any?> = _cookiesConditions

    private val _acceptedCookies = MutableLiveData<Any?>()
    val acceptedCookies: MutableLiveData<Any?> = _acceptedCookies

    private val _termsSaved = MutableLiveData<Any?>()
    val termsSaved: MutableLiveData<Any?> = _termsSaved

    private val _reactivation = MutableLiveData<Any?>()
    val reactivation: MutableLiveData<Any?> = _reactivation

    private val _error = MutableLiveData<Any?>()
    val error: MutableLiveData<Any?> = _error
    //endregion

    fun loadTerms(vararg categories: TermsCategory) {
        // Errors and results are posted rather than set, so the call may complete on a background
        // thread.
        getTermsV2UseCase.execute(
            TermsParams(categories.toList()),
            _error::postValue,
            _terms::postValue
        )
    }

    suspend fun fetchCookiesConditions() {
        // This suspends until the use case calls back exactly once. A second callback would make
        // the continuation throw an IllegalStateException.
        val cookiesConditions = suspendCoroutine<List<String>> { continuation ->
            getCookiesConditionsUseCase.execute({
                // The cast throws a ClassCastException if the error is not a Throwable.
                continuation.resumeWithException(it as Throwable)
            }, continuation::resume)
        }

        // Every fetched condition is saved as accepted, without asking the user.
        saveCookiesAcceptance(cookiesConditions)
    }

    fun saveCookiesAcceptance(acceptedCookies: List<String>) {
        saveCookiesAcceptanceUseCase.execute(
            acceptedCookies,
            _error::postValue
        ) { }
    }

    /**
     * The map keys are term UUIDs and the values are the accepted flags.
     */
    fun saveTerms(termsUuid: Map<String, Boolean>) {
        setTermsV2UseCase.execute(termsUuid, _error::postValue, _termsSaved::postValue)
    }
}
