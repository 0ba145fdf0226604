/*
 * Handles clicks in the Carrefour unlink-card dialog of the main fragment, where the constructor's
 * mode picks one of three fixed actions each time the callback is invoked.
 */
package app.payment

import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment

/**
 * Click callbacks for Carrefour unlink card dialogs in PellaRiaMainFragment.
 */
internal class CarrefourUnlinkClickAction(private val fragment: PellaRiaMainFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Modes 0 and 1 only send a tracking event with fixed labels and change no state.
            0 -> {
                fragment.pellaRiaViewModel.trackNavigation("clic icono", "vas a desvincular tu tarjeta carrefour_cerrar")
            }
            1 -> {
                fragment.pellaRiaViewModel.trackNavigation("clic icono", "vas a disvincular tu tarjeta carrefour_cancelar")
            }
            else -> {
                // Any other mode clears the error message first, then re-renders the card state as
                // not linking.
                fragment.pellaRiaViewModel.errorMessage.value = null
                fragment.renderCardState(isLinkingCarrefour = false)
            }
        }
    }
}
