package com.welnevo.xmartplace.ui.screen.pellaria

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.args.FilterChargePointsUseCase
import app.cashier.PellaRiaParams
import app.cashier.StationsRepository
import app.payment.Alliance
import app.payment.ChargeItem
import app.payment.PellaRiaCallback2
import app.promo.flow.LoyaltyCardUseCase
import app.milestones.detail.FirebaseAnalyticsUseCase
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import writer.AppPreferences

/**
 * The cashier payment's choices (in no file; written from its callers: PellaRiaCallback,
 * PellaRiaCallback2, PellaRiaMethodFragment, PellaRiaAlliancesFragment): the payment method, the
 * alliance cards, the voucher, the balance switch and the linked Carrefour card. Whenever one
 * changes, [params] gives the QR's parameters again (PellaRiaCallback2's last kind).
 */
class PellaRiaViewModel(
    val persistPellaRiaParamsUseCase: StationsRepository,
    val loadPellaRiaParamsUseCase: StationsRepository,
    val getCardsAlliancesUseCase: LoyaltyCardUseCase,
    val unLinkCarrefourCardUseCase: FilterChargePointsUseCase,
    val firebaseAnalyticsUseCase: FirebaseAnalyticsUseCase,
) : ViewModel() {

    /** The payment method picked (PellaRiaMethodFragment). */
    @JvmField val selectedCardId = MutableLiveData<ChargeItem?>()

    /** The alliance cards offered; the checked ones go with the payment. */
    val selectedCardIdLive = MutableLiveData<List<Alliance>?>()

    /** The voucher applied, by id. */
    val cardsLive = MutableLiveData<String?>()
    val cardsSource: MutableLiveData<String?> get() = cardsLive

    /** The balance switch. */
    val unlinkResultLive = MutableLiveData<Boolean?>()

    /** The linked Carrefour card's code ("" when none). */
    val pendingInput = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    val cashier = MutableLiveData<Any?>()

    val personalized = MutableLiveData<Boolean>()

    /** Set once the Carrefour card is unlinked (PellaRiaCollector); its dialog's confirmation clears it. */
    val errorMessage = MutableLiveData<Boolean?>()

    /** A tap on the cashier screen, sent to analytics. */
    fun trackNavigation(clickType: String, linkButton: String) =
        firebaseAnalyticsUseCase.logEvent(EventModel("navigation", clickType, linkButton), ScreenModel(pageName = "pago en caja"), false)

    val hasLoyalty: Boolean = AppPreferences.instance.user.hasLoyalty

    val params: LiveData<PellaRiaParams> = MediatorLiveData<PellaRiaParams>().also { params ->
        for (source in listOf<LiveData<*>>(selectedCardId, selectedCardIdLive, cardsLive, unlinkResultLive, pendingInput)) {
            params.addSource(source) {
                params.value = PellaRiaCallback2(this, 2)(listOf(selectedCardId.value, selectedCardIdLive.value, cardsLive.value, unlinkResultLive.value, pendingInput.value)) as PellaRiaParams
            }
        }
    }

    init {
        loadCarrefourCard()
    }

    /** After linking a Carrefour card ([linked]), its code is read again. */
    fun processSuccessfulLink(linked: Boolean) {
        if (linked) loadCarrefourCard()
    }

    private fun loadCarrefourCard() {
        getCardsAlliancesUseCase.fetchLoyaltyCards({ PellaRiaCallback2(this, 0)(it) }, { PellaRiaCallback2(this, 1)(it) })
    }
}
