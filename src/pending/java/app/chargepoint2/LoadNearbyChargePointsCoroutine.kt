package app.chargepoint2

import app.ui2.SessionManager2
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import ke.q_2
import app.coroutines.SuspendBlock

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
    // Results are collected by StationsCollector; q_2 takes the use case flow plus a SuspendBlock
    // tagged 3.
    q_2(chargePoints, SuspendBlock(3, null, 5), 3).collect(StationsCollector)
}
