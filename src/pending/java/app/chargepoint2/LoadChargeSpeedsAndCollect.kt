package app.chargepoint2

import app.args.invoke
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel
import errors.AppError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

suspend fun loadChargeSpeedsAndCollect(
    viewModel: ChargeFilterViewModel,
    latitude: Double?,
    longitude: Double?,
    plugTypeId: String?,
    speedTypeId: String?,
) {
    // Loading is set before the query, and both the error and success paths clear it again.
    viewModel.state.update { it.copy(isLoading = true) }
    // The radius is read once, so a later change only applies to the next call.
    val currentRad = viewModel.state.value.rad
    viewModel.filterChargePointsUseCase.invoke(
        latitude = latitude,
        longitude = longitude,
        rad = currentRad,
        plugTypeId = plugTypeId,
        speedTypeId = speedTypeId
    ).catch { err ->
        viewModel.state.update {
            it.copy(
                isLoading = false,
                error = err as? AppError
            )
        }
    }.collect { response ->
        viewModel.state.update {
            it.copy(
                isLoading = false,
                chargePoints = response.data
            )
        }
    }
}
