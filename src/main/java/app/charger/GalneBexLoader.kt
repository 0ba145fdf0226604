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
    }
}
