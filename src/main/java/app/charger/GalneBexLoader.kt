package app.charger

import app.ui2.SessionManager2
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import app.scan.PaymentMethodResultHolder
import app.network.toFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.chargepoints.ChargePointLoader
import app.args.FilterChargePointsUseCase
import app.http.ApiCallback
import app.network.callGalneBex
import com.welnevo.xmartplace.api.models.location.LocationUserM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.estaciones.EstacionesDieselRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService
import writer.AppPreferences

/** The map's points around the user (or the fallback coordinates): charge points, then fuel stations. */
class GalneBexLoader(private val viewModel: GalneBexViewModel) {

    suspend fun load() {
        // Marcar loading a true
        viewModel.state.update { current -> current.copy(isLoading = true) }
        // Without a stored location the search centres on fixed fallback coordinates.
        val lat = SessionManager2.getInstance().lastLocation?.lat?.toDouble() ?: 40.4165
        val lon = SessionManager2.getInstance().lastLocation?.lon?.toDouble() ?: -3.70256
        val radius = 1000
        // Both casts throw if the use case is wired with other delegate types.
        val payment = (viewModel.filterChargePointsUseCase.target as FilterChargePointsUseCase).target as PaymentMethodResultHolder
        val chargePointsFlow = flow<Any?> { ChargePointLoader(payment, lat, lon, radius, null, null) }.toFlow()
        // Results flow through ChargerStateCollector and each emission updates the view model
        // state; a thrown error only ends the loading.
        chargePointsFlow.onEach { ChargerStateCollector(viewModel, 0).emit(it) }
            .catch { viewModel.state.update { current -> current.copy(isLoading = false) } }
            .collect()
        // The fuel stations around the same point, through the map's API (the one its favourite
        // stations use); ChargerStateCollector 3 keeps them in the state.
        val stations = ((viewModel.listFavDieselStationsUseCase.target as ApiCallback).target as ApiCallback).target as GalneBexApiService
        val search = EstacionesDieselRequest().apply { data = LocationUserM(lat.toString(), lon.toString(), radius, AppPreferences.getUser().id) }
        flow<Any?> { emit(stations.callGalneBex { listDieselStations(BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(search)))) }) }.toFlow()
            .onEach { ChargerStateCollector(viewModel, 3).emit(it) }
            .catch { }
            .collect()
    }
}
