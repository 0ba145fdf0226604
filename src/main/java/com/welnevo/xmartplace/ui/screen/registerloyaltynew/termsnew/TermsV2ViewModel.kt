/*
 * Holds the terms and cookies state for a screen by starting use cases and exposing their outcomes
 * through LiveData fields. loadTermsByCategory hands mutableSuccess and mutableErrorMessage to
 * StateCallbacks, and transformedCookiesConditions is built from success by ViewExtensions.map
 * with SharedLambdas.termsMapper. loadCookies suspends until the cookies fetch answers and then
 * passes the result to saveAcceptedCookies. saveTermsAcceptance turns a uuid-to-boolean map into a
 * request for setTermsV2UseCase and reports to mutableTermsSaved or mutableErrorMessage.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.termsnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import blocks.UseCaseBlock

import callbacks.StateCallback

import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.welnevo.xmartplace.api.requestmodels.term.TermV2Change as TermV2Request
import com.welnevo.xmartplace.api.requestmodels.term.TermV2ChangeItem as TermV2RequestItem

import cookies.CookiesUseCase
import cookies.fetch

import cookiesacceptance.RequestBlock
import cookiesacceptance.SaveCookiesAcceptanceUseCase

import app.dialog.ViewExtensions

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import lambdas.SharedLambdas

import terms.CategoryParams
import terms.GetTermsPreferencesUseCase
import terms.GetTermsV2UseCase
import terms.SetTermsV2UseCase
import app.terms2.TermsCategory

import user.ReactivateUserUseCase

class TermsV2ViewModel(
    private val getTermsV2UseCase: GetTermsV2UseCase,
    private val setTermsV2UseCase: SetTermsV2UseCase,
    private val getTermsPreferencesUseCase: GetTermsPreferencesUseCase,
    private val getCookiesConditionsUseCase: CookiesUseCase,
    private val getAcceptanceOfCookiesUseCase: CookiesUseCase,
    private val reactivateUserUseCase: ReactivateUserUseCase,
    private val saveCookiesAcceptanceUseCase: SaveCookiesAcceptanceUseCase,
    private val getSharedPrefDomainCookiesUseCase: CookiesUseCase
) : ViewModel() {

    private val mutableSuccess = MutableLiveData<List<TermV2Domain>>()
    /**
     * This is the same instance as mutableSuccess, typed as MutableLiveData, so any holder of
     * success can also set it; each public field below pairs with its private twin the same way.
     */
    val success: MutableLiveData<List<TermV2Domain>> = mutableSuccess

    val transformedCookiesConditions : LiveData<Boolean> = ViewExtensions.map(success, SharedLambdas.termsMapper)

    private val mutableError = MutableLiveData<Any?>()
    val error: MutableLiveData<Any?> = mutableError

    private val mutableCookies = MutableLiveData<Any?>()
    val cookies: MutableLiveData<Any?> = mutableCookies

    private val mutableTermsSaved = MutableLiveData<Boolean>()
    val termsSaved: MutableLiveData<Boolean> = mutableTermsSaved

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = mutableErrorMessage

    /**
     * Returns nothing; the loaded list or the error message reaches observers only through the
     * LiveData handed to the two StateCallbacks.
     */
    fun loadTermsByCategory(category: TermsCategory) {
        getTermsV2UseCase.execute(
            UseCaseBlock(20, getTermsV2UseCase, CategoryParams(category)),
            StateCallback(mutableSuccess, 5),
            StateCallback(mutableErrorMessage, 4)
        )
    }

    suspend fun loadCookies() {
        // Bridges the callback-style fetch: the success callback resumes the coroutine with the
        // value, and the failure callback makes this call throw that exception, which also skips
        // saveAcceptedCookies.
        val cookies = suspendCoroutine { continuation ->
            getCookiesConditionsUseCase.fetch(
                { continuation.resume(it) },
                { continuation.resumeWithException(it) }
            )
        }

        // A result that is not a List throws ClassCastException here.
        saveAcceptedCookies(cookies as List<Any?>)
    }

    fun saveAcceptedCookies(acceptedCookies: List<Any?>) {
        saveCookiesAcceptanceUseCase.execute(
            UseCaseBlock(23, acceptedCookies, saveCookiesAcceptanceUseCase),
            SharedLambdas.onCookiesSaved,
            StateCallback(mutableErrorMessage, 11))
    }

    /**
     * For example, {"a" to true, "b" to false} becomes the items ("a", true) and ("b", false), in
     * the map's iteration order; the original map also goes into the RequestBlock alongside the
     * request.
     */
    fun saveTermsAcceptance(termsUuid: Map<String, Boolean>) {
        val items = termsUuid.map { TermV2RequestItem(it.key, it.value) }
        val filteredItems = ArrayList<TermV2RequestItem>()
        // Copies every mapped item into the ArrayList that the request is built from.
        items.toCollection(filteredItems)
        val request = TermV2Request(filteredItems)
        setTermsV2UseCase.execute(
            RequestBlock(setTermsV2UseCase, request, termsUuid, 4),
            StateCallback(mutableTermsSaved, 13),
            StateCallback(mutableErrorMessage, 12))
    }
}
