package app.recharge

import app.pairing.handlers.ScreenCollector

import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment

class SpinnerLoader(private val fragment: RecargarVehiculoFragment) {
    /**
     * Suspends for as long as loadingState keeps emitting. Each value goes to a ScreenCollector
     * bound to this fragment.
     */
    suspend fun collectLoadingState() {
        fragment.loadingState.collect(ScreenCollector(fragment, 3))
    }
}
