package com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.cashier.StationsRepository
import app.consent.CookiesConditionsApplier
import app.consent.DefaultCookiesSupplier
import app.station.dialog.DialogActionLambda
import app.promo.flow.LoyaltyServiceHolder
import app.flow.emitter.ProfileRepositoryHolder
import app.terms.TermsLegalsNavArgs
import app.terms2.TermsCategory
import app.terms2.Params as TermsParams
import app.terms2.TermsCategoryLoader
import app.terms2.TermsUseCase
import app.ui.dispatch.FieldValidator
import app.trampoline.ApiResult
import com.welnevo.xmartplace.api.requestmodels.term.TermV2Change
import com.welnevo.xmartplace.api.requestmodels.term.TermV2ChangeItem
import com.welnevo.xmartplace.api.services.ProfileServiceII
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import writer.AppPreferences
import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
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
    val termsLabels = terms.map { FieldValidator.generalTerm(it) }

    private val _cookiesConditions = MutableLiveData<Any?>()
    val cookiesConditions: MutableLiveData<Any?> = _cookiesConditions

    private val _acceptedCookies = MutableLiveData<Any?>()
    val acceptedCookies: MutableLiveData<Any?> = _acceptedCookies

    /** The onboarding screen posts the accepted cookie terms here and their errors to [cookiesError]. */
    val acceptedCookiesResult: MutableLiveData<Any?> get() = _acceptedCookies
    val cookiesError: MutableLiveData<Any?> get() = _error

    /** Whether any cookie terms are accepted; false opens the consent dialog. */
    val isAcceptedCookies = acceptedCookies.map { (it as? List<*>)?.isNotEmpty() }

    private val _termsSaved = MutableLiveData<Any?>()
    val termsSaved: MutableLiveData<Any?> = _termsSaved

    private val _reactivation = MutableLiveData<Any?>()
    val reactivation: MutableLiveData<Any?> = _reactivation

    private val _error = MutableLiveData<Any?>()
    val error: MutableLiveData<Any?> = _error

    /** The cookie settings screen posts the stored conditions and their errors under these names. */
    val mutableCookiesConditions: MutableLiveData<Any?> get() = _cookiesConditions
    val mutableError: MutableLiveData<Any?> get() = _error
    //endregion

    fun loadTerms(vararg categories: TermsCategory) {
        // Errors and results are posted rather than set, so the call may complete on a background
        // thread.
        getTermsV2UseCase.launchBlock(
            { TermsCategoryLoader(TermsParams(categories.toList()), getTermsV2UseCase)() },
            { _terms.postValue(it as List<TermV2Domain>?) },
            _error::postValue
        )
    }

    private val _mutableTerms = MutableLiveData<TermV2Domain>()
    /** The first term of the category asked for by [getTerms]; [terms] gets all of them. */
    val mutableTerms: MutableLiveData<TermV2Domain> = _mutableTerms

    fun getTerms(category: TermsCategory) {
        getTermsV2UseCase.launchBlock(
            { TermsCategoryLoader(TermsParams(listOf(category)), getTermsV2UseCase)() },
            { _terms.postValue(it as List<TermV2Domain>?); (it as List<*>).firstOrNull()?.let { term -> _mutableTerms.postValue(term as TermV2Domain) } },
            _error::postValue
        )
    }

    suspend fun fetchCookiesConditions() {
        // This suspends until the use case calls back exactly once. A second callback would make
        // the continuation throw an IllegalStateException.
        val cookiesConditions = suspendCoroutine<Any?> { continuation ->
            getCookiesConditionsUseCase.execute({ DefaultCookiesSupplier.instance.invoke() }, continuation::resume) {
                // The cast throws a ClassCastException if the error is not a Throwable.
                continuation.resumeWithException(it as Throwable)
            }
        }

        // Every fetched condition is saved as accepted, without asking the user.
        saveCookiesAcceptance((cookiesConditions as List<*>).map { (it as CookiesConditionsDomain).id })
    }

    fun saveCookiesAcceptance(acceptedCookies: List<String>) {
        val domains = listOf(CookiesConditionsDomain.Technical, CookiesConditionsDomain.Analytics).filter { it.id in acceptedCookies }
        saveCookiesAcceptanceUseCase.execute(DialogActionLambda(22, domains, saveCookiesAcceptanceUseCase), { }, _error::postValue)
    }

    /** Loads the cookie categories, each with its saved accepted flag, into [cookiesConditions]. */
    fun generateAdapter(retrievalID: DefaultCookiesSupplier.Companion) {
        getSharedPrefDomainCookiesUseCase.execute(CookiesConditionsApplier(0), _cookiesConditions::postValue, _error::postValue)
    }

    /**
     * The map keys are term UUIDs and the values are the accepted flags; once saved, [termsSaved] gets the map
     * (as UpdateTermsBlock answers it: the screens that observe it read a map).
     */
    fun saveTerms(termsUuid: Map<String, Boolean>) {
        setTermsV2UseCase.execute(termsUuid, _error::postValue, _termsSaved::postValue)
    }

    /** The consent management screen's switch: the consent [optionId] (titled [consentName]) is saved as [value]. */
    fun updateConsent(consentName: String, optionId: String, value: Boolean) = saveTerms(mapOf(optionId to value))

    /**
     * The settings screen's legal rows: the term of [category] whose type is the row's [index] (TermType's
     * order: 0 terms, 1 privacy, 2 use conditions) opens in the terms screen with its HTML (the term's message),
     * as the other terms links open it; the rows pass [asUrl] true.
     */
    fun openTermAndConditions(asUrl: Boolean, index: Int, context: Context, category: TermsCategory) {
        getTermsV2UseCase.launchBlock(
            { TermsCategoryLoader(TermsParams(listOf(category)), getTermsV2UseCase)() },
            {
                (it as List<*>).firstOrNull { term -> (term as TermV2Domain).type?.ordinal == index }?.let { term ->
                    term as TermV2Domain
                    openLegals(context, term.title.orEmpty(), null, term.message)
                }
            },
            _error::postValue
        )
    }

    fun openPoliticasCookies(asUrl: Boolean, index: Int, context: Context, category: TermsCategory) =
        openTermAndConditions(asUrl, index, context, category)

    fun openCession(asUrl: Boolean, index: Int, context: Context, category: TermsCategory) =
        openTermAndConditions(asUrl, index, context, category)

    /** The payment means page, which has no term category: a fixed address. */
    fun openMDeos(context: Context) =
        openLegals(context, context.getString(R.string.seguridad_mdeos), context.getString(R.string.seguridad_mdeos_url), null)

    /** The plastics policy page, which has no term category: a fixed address. */
    fun openPlasticsPolicy(context: Context) =
        openLegals(context, context.getString(R.string.seguridad_plastics_policy), context.getString(R.string.seguridad_plastics_policy_url), null)

    /** The settings screen's way to the terms screen (action_seguridadFragment_to_termsLegalsNewFragment). */
    private fun openLegals(context: Context, title: String, url: String?, html: String?) =
        (FragmentComponentManager.findActivity(context) as MActivity).navController.navigate(TermsLegalsNavArgs(title, url, html))
}
