package com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation

import com.welnevo.xmartplace.api.models.user.PayMethod
import app.measurement.GetRelatedActiveByCardUseCase
import app.bridge.MultiRoleHandler
import image.cache.CaptureSessionCallback
import app.payments.AccountUseCase
import app.payments.CardUseCase
import app.payments.ChargeUseCase
import app.payments.PaymentUseCase
import app.payment.methods.EventViewModel
import app.milestones.detail.FirebaseAnalyticsUseCase
import app.handler.DispatchHandler
import app.args.FilterChargePointsUseCase
import app.promo.flow.LoyaltyCardUseCase
import evtero.FavoriteToggle
import evtero.LoadCardAlliancesTask
import evtero.EvteRoState
import evtero.EvteRoObserver
import evtero.EvteRoResultCollector
import kotlinx.coroutines.CoroutineScope
import evtero.ErrorEmitter
import evtero.ShowError
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.favorite.FavoriteM
import com.welnevo.xmartplace.api.requestmodels.favorite.FavoriteRequest

import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.diesel.StartFuelingRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import app.network.toFlow
import evtero.ResultCollector
import evtero.StartFuelingCoroutine
import evtero.SubmitFuelingCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult
import result.Failure
import result.Success
import station.fuel.requests.payMethodsFlow

/**
 * Holds the station refuelling screen state; the initial state starts with every optional field
 * null and both flags false.
 */
class EvteRoViewModel(val chargeFuelingStartUseCase: AccountUseCase,
                           val getPayMethodsUseCase: DispatchHandler,
                           val getMbwayStatusUseCase: PaymentUseCase,
                           val validateUseCase: ChargeUseCase,
                           getRelatedActiveByCardUseCase: GetRelatedActiveByCardUseCase,
                           val favoriteUseCase: CardUseCase,
                           val getStationDetailUseCase: MultiRoleHandler,
                           val getCardsAlliancesUseCase: LoyaltyCardUseCase,
                           val unLinkCarrefourCardUseCase: FilterChargePointsUseCase,
                           val firebaseAnalyticsUseCase: FirebaseAnalyticsUseCase):
    EventViewModel<EvteRoState>(EvteRoState(null, null, null, null, null, null, false, null, false, null, null, null, null, null, null)) {

    /**
     * Result holders start at null, so observers see null until the first task posts a value.
     */
    val favoriteResult = MutableLiveData<Any?>(null)
    val cardsAlliancesResult = MutableLiveData<Any?>(null)
    val unlinkCardResult = MutableLiveData<Any?>(null)
    /** The pay method picked on the pay methods screen, handed back to the refuel screen. */
    @JvmField val selectedPayment = MutableLiveData<Any?>(null)
    /** Whether a payment is under way, as the payment method picker on this screen observes it. */
    @JvmField val pendingPaymentState = MutableLiveData<Boolean>()
    /** True when the user's loyalty card is no longer linked (shows the unlinked card notice). */
    val stationData = MutableLiveData<Boolean?>(null)
    val showCountryWarning = MutableLiveData(false)
    /** The loaded pay methods, as the charge point screen observes them (the state holds them too). */
    val paymentMethods = MutableLiveData<ArrayList<PayMethod>?>()
    val loading = MutableLiveData(false)
    /** The message of the toast shown over the screen; null hides it. */
    val toastMessage = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

    /**
     * Builds the favourite request and hands it to FavoriteToggle on viewModelScope, so the call
     * is cancelled when the view model is cleared.
     */
    fun toggleFavorite(idStation: String, userId: String, addFavorite: Boolean){
        val favoriteRequest = FavoriteRequest()
        favoriteRequest.data = FavoriteM()
        favoriteRequest.data.userID = userId
        favoriteRequest.data.stationID = idStation
        favoriteRequest.data.setAddFavorite(addFavorite)
        // addFavorite is passed both inside the request and to the task directly.
        viewModelScope.launch { FavoriteToggle(this@EvteRoViewModel, favoriteRequest, addFavorite)(this) }
    }

    fun trackEvent(
        event: String,
        contentType: String,
        itemId: String,
        stationName: String
    ) {
        val eventModel = EventModel(event, contentType, itemId)
        // Every event from this screen uses the same fixed screen description; only the station
        // name varies per call.
        val screenModel = screenModel(stationName)
        firebaseAnalyticsUseCase.logEvent(eventModel, screenModel, false)
    }

    fun updateFavorite(favorite: Boolean){
        // Changes only the favourite flag; the other state fields keep their values through copy.
        state.update { it.copy(favorite = favorite) }
    }

    private fun screenModel(stationName: String?) = ScreenModel("si", "gow/repostaje/punto_de_suministro", "fragment",
        "repostaje - punto de suministro", "repostaje", "punto de suministro", "", "", "", stationName ?: "")

    fun trackScreen(stationName: String?) = firebaseAnalyticsUseCase.trackScreen(screenModel(stationName))

    fun trackUnlinkedCardScreen(stationName: String?) =
        firebaseAnalyticsUseCase.trackScreen(screenModel(stationName).apply { pageLevel3 = "tarjeta desvinculada" })

    fun setWaitingMbway(waiting: Boolean) = state.update { it.copy(waitingMbwayIsLoading = waiting) }

    /** Loads the station's detail into stationDetail; a failure is sent as a ShowError event. */
    fun loadStationData(stationId: String) {
        viewModelScope.launch { evtero.LoadStationCoroutine(this@EvteRoViewModel, stationId).run() }
    }

    /** A loader's failure (the station id, when it has one, is the loader's context) is shown as a ShowError event. */
    suspend fun handleError(error: Throwable, @Suppress("UNUSED_PARAMETER") stationId: String?) =
        events.emit(ShowError(errors.UnknownError("$error")))

    /** The station detail's mapped result reaches the state as EvteRoResultCollector kind 0 collects it. */
    suspend fun emitRoute(route: Any?) = EvteRoResultCollector(this, 0).emit(route)

    /** Loads the user's pay methods; outside Portugal ResultCollector drops the ones it filters out. */
    fun loadPayMethods(userId: String, country: String) {
        val holder = (getStationDetailUseCase.target as CaptureSessionCallback).delegate as MultiRoleHandler
        viewModelScope.launch {
            flow<ApiResult> { payMethodsFlow(holder, userId, true) }.toFlow()
                .catch { ErrorEmitter(this@EvteRoViewModel, 0)(this, it) }
                .collect(ResultCollector(country, this@EvteRoViewModel))
        }
    }

    /** Loads the alliance cards; AllianceCardUpdate keeps the Carrefour card id in the state. */
    fun loadData() {
        viewModelScope.launch(block = EvteRoObserver(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun startFueling(request: StartFuelingRequest) {
        viewModelScope.launch { StartFuelingCoroutine(this@EvteRoViewModel, request).run() }
    }

    fun validateFueling(request: StartFuelingRequest) {
        viewModelScope.launch { SubmitFuelingCoroutine(this@EvteRoViewModel, request).run() }
    }

    /** Asks for the MB WAY status of the phone number the pay method holds. */
    fun sendPhoneNumber(phoneNumber: String) {
        viewModelScope.launch { evtero.SendPhoneNumberCoroutine(this@EvteRoViewModel, phoneNumber).run() }
    }

    companion object{
        @JvmStatic
        fun loadCardAlliances(
            viewModel: EvteRoViewModel,
            userId: String,
            country: String
        ) {
            // Alliances are always loaded with cardToRemove set to false.
            viewModel.viewModelScope.launch { LoadCardAlliancesTask(viewModel, userId, false, country).run() }
        }
    }
}
