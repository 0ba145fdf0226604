package app.recharge

import app.pairing.handlers.ScreenCollector
import kotlinx.coroutines.Job

import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment

/**
 * The charging screen's pending-event loader (created with its start and stop actions when the
 * screen's arguments ask for it); the charge's first pricing event stops it (FutureListener 14):
 * running off, onStop, its job cancelled.
 */
class SpinnerLoader(private val fragment: RecargarVehiculoFragment, val onStart: Function0<Unit> = {}, val onStop: Function0<Unit> = {}) {
    var running = false
    var job: Job? = null

    /**
     * Suspends for as long as loadingState keeps emitting. Each value goes to a ScreenCollector
     * bound to this fragment.
     */
    suspend fun collectLoadingState() {
        fragment.loadingState.collect(ScreenCollector(fragment, 3))
    }
}
