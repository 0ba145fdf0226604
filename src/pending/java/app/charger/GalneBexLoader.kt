package app.charger

import app.ui2.SessionManager2
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import app.scan.PaymentMethodResultHolder
import flows.toFlow
import ke.L_2
import ke.q_2
import kotlinx.coroutines.flow.update
import mappers.ResultMapper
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
        val chargePointsFlow =
            L_2.j(toFlow(ChargePointLoader(payment, lat, lon, radius, null, null, null)), ResultMapper(2, null))
        // Results flow through ChargePointsAction and each emission updates the view model state.
        q_2(chargePointsFlow, ChargePointsAction(viewModel, null, 0), 3)
            .collect(ViewModelUpdateFunction(viewModel, 0))
    }
}
