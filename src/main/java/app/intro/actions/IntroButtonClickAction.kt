/*
 * Handles taps on the intro screen's two actions. Kind 0 logs a button-click analytics event and
 * then moves to registration. Any other kind logs a link-click event and hands off to the hosting
 * activity's session check. Both branches build the event the same way, tag it with the intro
 * screen model and send it before anything else, so the event is logged even when navigation is
 * skipped.
 */
package app.intro.actions

import app.dialog.findNavController
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import util.EventModelFactory

// kind 0: create-account button, any other kind: login link
class IntroButtonClickAction(
    val fragment: IntroFragment,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val model = EventModelFactory.createEvent(null, null, null, 15, "navigation")
                model.contentType = "clic boton"
                model.itemId = "te damos la bienvenida_crear cuenta"
                val fragment = this.fragment
                AnalyticsHelper.setupEventAnalytics(fragment, model, IntroFragment.createScreenModel())
                val navController = findNavController(fragment)
                // A null controller, or any destination other than the intro screen, means the tap
                // ends after logging, so a repeat tap after leaving the intro does not navigate
                // again.
                if (navController != null) {
                    val destination = navController.currentDestination
                    // only navigate while the intro destination is still the current one
                    if (destination != null && destination.id == R.id.introFragment) {
                        findNavController(fragment)?.navigate(R.id.action_introFragment_to_registerFragment, null, null)
                    }
                }
            }
            else -> {
                val model = EventModelFactory.createEvent(null, null, null, 15, "navigation")
                model.contentType = "clic enlace"
                model.itemId = "te damos la bienvenida_iniciar sesion"
                val fragment = this.fragment
                AnalyticsHelper.setupEventAnalytics(fragment, model, IntroFragment.createScreenModel())
                // The cast requires the fragment to be hosted by MActivity; any other host throws
                // ClassCastException, and requireActivity throws if the fragment is not attached.
                val activity = fragment.requireActivity() as MActivity
                activity.checkSession()
            }
        }
    }
}
