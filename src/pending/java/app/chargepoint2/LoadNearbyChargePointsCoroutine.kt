package app.chargepoint2

import app.args.invoke
import app.ui2.SessionManager2
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import kotlinx.coroutines.flow.catch

/**
 * When no last location is known, each coordinate falls back on its own, so a missing lat with a
 * present lon mixes the fixed and real values.
 */
internal suspend fun ChargePointViewModel.loadNearbyChargePointsCoroutine() {
    // Falls back to a fixed position when no location is known, searching a radius of 20
    val chargePoints = filterChargePointsUseCase.invoke(
        SessionManager2.getApp().lastLocation?.lat?.toDouble() ?: 40.4165,
        SessionManager2.getApp().lastLocation?.lon?.toDouble() ?: -3.70256,
        20
    )
    // Results are collected by StationsCollector; a failed call is dropped and leaves the cached
    // stations as they were.
    chargePoints.catch { }.collect(StationsCollector.INSTANCE)
}
