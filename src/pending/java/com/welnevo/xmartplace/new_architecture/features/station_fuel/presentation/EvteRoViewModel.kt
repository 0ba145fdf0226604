package com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation

import app.measurement.GetRelatedActiveByCardUseCase
import app.bridge.MultiRoleHandler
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

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.favorite.FavoriteM
import com.welnevo.xmartplace.api.requestmodels.favorite.FavoriteRequest

import coroutine.CoroutineLauncher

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

    /**
     * Builds the favourite request and hands it to FavoriteToggle on viewModelScope, so the call
     * is cancelled when the view model is cleared.
     */
    fun toggleFavorite(idStation: String, userId: String, addFavorite: Boolean){
        val favoriteRequest = FavoriteRequest()
        favoriteRequest.data = FavoriteM()
        favoriteRequest.data.userID = userId
        favoriteRequest.data.stationID = idStation
        favoriteRequest.data.addFavorite = addFavorite
        // addFavorite is passed both inside the request and to the task directly.
        CoroutineLauncher.launch(viewModelScope, null, null, FavoriteToggle(this, favoriteRequest, addFavorite, null), 3)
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
        val screenModel = ScreenModel( "si", "gow/repostaje/punto_de_suministro", "fragment", "repostaje - punto de suministro", "repostaje", "punto de suministro", null, null, null, stationName )
        firebaseAnalyticsUseCase.logEvent(eventModel, screenModel, false)
    }

    fun updateFavorite(favorite: Boolean){
        // Changes only the favourite flag; the other state fields keep their values through copy.
        this.updateState { copy(favorite = favorite) }
    }

    companion object{
        @JvmStatic
        fun loadCardAlliances(
            viewModel: EvteRoViewModel,
            userId: String,
            country: String
        ) {
            // Alliances are always loaded with cardToRemove set to false.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadCardAlliancesTask(viewModel, userId, cardToRemove = false, country, null), 3)
        }
    }
}
