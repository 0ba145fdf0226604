/*
 * Holds the alliances screen's state: it looks up the user's loyalty card, then requests the
 * alliance cards and turns that response into one flat list. Results and errors go out through two
 * sets of LiveData: ViewState-wrapped fields and plain fields read under other names. The alliance
 * request starts only inside the card lookup's success callback, so the lookup must succeed first.
 * Card status changes post to both sets, while unlinking reports only to the plain fields. The
 * companion object maps a card's bin to the labels sent with navigation events.
 */
package com.welnevo.xmartplace.ui.screen.loyalty.alliance

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import app.loyalty.lambda.ViewModelStateCollector
import result.Failure
import result.Success

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsAlliances
import com.welnevo.xmartplace.domain_data.AllianceData

import app.promo.flow.LoyaltyCardUseCase
import app.promo.flow.LoyaltyDataLookup
import app.error.ApiError as NetworkException
import com.welnevo.xmartplace.domain_data.LoyaltyData as LoyaltyCardData
import app.promo.flow.LoyaltyServiceHolder
import app.error.UnknownAppError

import app.milestones.detail.FirebaseAnalyticsUseCase


import app.args.FilterChargePointsUseCase

import kotlinx.coroutines.CoroutineDispatcher

class AlliancesViewModel(
    val getCardsAlliancesUseCase: LoyaltyCardUseCase,
    val getCardLoyaltyUseCase: LoyaltyServiceHolder,
    val putActiveCardUseCase: LoyaltyCardUseCase,
    val unLinkCarrefourCardUseCase: FilterChargePointsUseCase,
    val firebaseAnalyticsUseCase: FirebaseAnalyticsUseCase
) : ViewModel() {

    val alliancesLiveData = MutableLiveData<ViewState<ArrayList<AllianceData>>>()
    val cardLiveData = MutableLiveData<ViewState<LoyaltyCardData?>>()
    val errorLiveData = MutableLiveData<ViewState<NetworkException>>()
    val activeCardLiveData = MutableLiveData<ViewState<PutActiveCardData>>()
    val unlinkLiveData = MutableLiveData<Int>(null)
    val loyaltyData = MutableLiveData<LoyaltyCardData?>()
    val loyaltyError = MutableLiveData<Throwable?>()

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // The alliances screen (TaldeTroAlliancesFragment) reads the same data under these names: the
    // alliances, the Carrefour card just unlinked, a card's status changed, an error, and the
    // loading state (true once an unlink went through: the screen loads the alliances again).
    val alliancesData = MutableLiveData<List<AllianceData>>()
    val carrefourCardData = MutableLiveData<Boolean>()
    val allianceStatusData = MutableLiveData<PutActiveCardData>()
    val errorData = MutableLiveData<NetworkException>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * The getter returns loadingLiveData itself, so observers of either name share one LiveData
     * object.
     */
    val loadingData: MutableLiveData<Boolean> get() = loadingLiveData
    val analytics: FirebaseAnalyticsUseCase get() = firebaseAnalyticsUseCase

    /**
     * A lookup failure ends the chain here: the error reaches errorLiveData and errorData, and no
     * Loading state is posted.
     */
    fun loadAlliances() {
        getCardLoyaltyUseCase.launchBlock({ LoyaltyDataLookup(getCardLoyaltyUseCase).fetch() }, {
            // Loading(true) is posted only after the card lookup has returned, so nothing reports
            // loading while that first request runs.
            alliancesLiveData.postValue(ViewState.Loading(true))
            cardLiveData.postValue(ViewState.Data(it as LoyaltyCardData?))
            getCardsAlliancesUseCase.fetchLoyaltyCards(
                {
                    // Data is set before Loading(false), so observers see the list while
                    // loading is still reported true (this runs on the main thread: two posts in a
                    // row would keep only the last, and the list would never reach them).
                    val alliances = buildAlliances(it as ResponseGetCardsAlliances)
                    alliancesLiveData.value = ViewState.Data(alliances)
                    alliancesData.postValue(alliances)
                    alliancesLiveData.postValue(ViewState.Loading(false))
                },
                {
                    // The failure branch uses the same order as success: Error is set
                    // synchronously, then Loading(false) is posted.
                    alliancesLiveData.value = ViewState.Error(it)
                    errorData.postValue(it as NetworkException)
                    alliancesLiveData.postValue(ViewState.Loading(false))
                }
            )
        }, {
            errorLiveData.postValue(ViewState.Error(it))
            errorData.postValue(it as NetworkException)
        })
    }

    /** The user's club card alone, without the alliances (the QR screen's club group button). */
    fun loadLoyaltyData() {
        getCardLoyaltyUseCase.launchBlock({ LoyaltyDataLookup(getCardLoyaltyUseCase).fetch() }, {
            loyaltyData.postValue(it as LoyaltyCardData?)
        }, {
            // A failure that is not an UnknownAppError, or one whose throwable is null, is wrapped
            // in a new Exception built from its toString. Either way, loyaltyError receives a
            // Throwable on every failure.
            loyaltyError.postValue((it as? UnknownAppError)?.throwable ?: Exception(it.toString()))
        })
    }

    /**
     * Regular cards come first, in response order, with null entries skipped; the related card, if
     * present, is appended last with the final flag true. For example, two cards plus a related
     * card give three items, the related one last. A response with neither yields an empty list.
     */
    private fun buildAlliances(alliances: ResponseGetCardsAlliances): ArrayList<AllianceData> {
        val list = ArrayList<AllianceData>()
        alliances.cards?.map {
            it?.let {
                list.add(
                    AllianceData(
                        it.id, it.bin, it.lastDigits, it.maskedNumber,
                        it.description, it.state, it.qrCode,
                        null, it.balance, it.balanceExpire, it.isActive, false
                    )
                )
            }
        }

        // The related card is always listed under the Carrefour code 1111
        alliances.relatedCard?.let {
            // The related card has no last digits, masked number, QR code, balance or expiry, so
            // those slots get null. Its image URL fills the slot that regular cards leave null.
            list.add(
                AllianceData(
                    it.idCard, 1111, null, null, it.description, it.state, null,
                    it.urlImage, null, null, it.isActive, true
                )
            )
        }

        return list
    }

    /**
     * The event category is always navigation. The screen fields come from screenModel(data), so a
     * null card is logged under the new-card label.
     */
    fun sendNavigationEvent(contentType: String, itemId: String, data: AllianceData?) {
        val eventModel = EventModel("navigation", contentType, itemId)
        val screenModel = screenModel(data)

        firebaseAnalyticsUseCase.logEvent(eventModel, screenModel, false)
    }

    /**
     * Both callbacks write to the wrapped field and the plain field, so observers of either set
     * see every success and every failure.
     */
    fun putActiveCard(cardId: String, cardStatus: String) {
        putActiveCardUseCase.invoke(
            cardId, cardStatus,
            { activeCardLiveData.postValue(ViewState.Data(it)); allianceStatusData.postValue(it) },
            { activeCardLiveData.postValue(ViewState.Error(it)); errorData.postValue(it as NetworkException) }
        )
    }

    /** The alliances screen's switch: turns the selected alliance card on ("active") or off ("deactive"). */
    fun toggleStatusAlliance(cardId: String, cardStatus: String) = putActiveCard(cardId, cardStatus)

    fun trackClick(contentType: String, itemId: String, data: AllianceData?) = sendNavigationEvent(contentType, itemId, data)

    /** Unlinks the user's Carrefour card: once done the screen shows it unlinked and loads the alliances again. */
    fun unlinkCarrefour(cardId: String, userId: String) {
        // The collection runs in viewModelScope, which stops it when the ViewModel is cleared.
        // That scope runs on the main dispatcher, so Success and Failure can be written with value
        // instead of postValue. Each element is also passed on to ViewModelStateCollector.
        viewModelScope.launch {
            unLinkCarrefourCardUseCase(userId, cardId).onEach {
                if (it is Success) carrefourCardData.value = true
                if (it is Failure) errorData.value = it.appError
            }.collect(ViewModelStateCollector(this@AlliancesViewModel, 0))
        }
    }

    companion object {
        /**
         * A null card means no card has been chosen yet, and any bin outside the three listed
         * gives an empty string. For example, bin 308147 gets its fixed label, while bin 123 gets
         * "".
         */
        fun allianceName(data: AllianceData?): String = when (data) {
            null -> "nueva_tarjeta"
            else -> when (data.bin) {
                903345 -> "iberia plus"
                308147 -> "vueling plus"
                1111 -> "club carrefour"
                else -> ""
            }
        }

        /**
         * Delegates to screenModel, so both names return equal ScreenModels for the same card.
         */
        fun screenModelFor(data: AllianceData?) = screenModel(data)

        /**
         * The path uses an underscore form of the same bin mapping, and the title and last field
         * come from allianceName, so the two maps need the same bins for path and title to agree.
         * An unknown bin leaves the path as gow/alianzas/ and the title ending in a bare dash and
         * space.
         */
        fun screenModel(data: AllianceData?) = ScreenModel(
            "si", "gow/alianzas/${when (data) {
                null -> "nueva_tarjeta"
                else -> when (data.bin) {
                    903345 -> "iberia_plus"
                    308147 -> "vueling_plus"
                    1111 -> "club_carrefour"
                    else -> ""
                }
            }}", "fragment", "club gow - alianzas - ${allianceName(data)}", "club gow", "alianzas", allianceName(data)
        )
    }
}
