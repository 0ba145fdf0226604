/*
 * Handles clicks on the loyalty screen, with kind picking the action. Kinds 1 to 5 and the
 * fallback first record an analytics event through the fragment's setupEventAnalytics with its
 * screenModel. They then navigate, refresh promotions or reload data. Kind 0 instead runs the
 * fragment's pendingAction and sends no event. Any kind outside 0 to 5 is handled as the generic
 * technical-error retry.
 */
package app.taldetro

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.promo.PromotionsRefreshCollector
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel
import kotlinx.coroutines.launch
import logging.LoggerHolder

class TaldeTroClickHandler(private val fragment: TaldeTroFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // What runs depends on whatever the fragment holds in pendingAction at the moment of
            // the click, not at construction.
            0 -> fragment.pendingAction.invoke()
            1 -> {
                val event = EventModel("navigation")
                event.action = "clic boton"
                event.label = "podrias estar ahorrando al año hasta_hazte sociow"
                fragment.setupEventAnalytics(event, fragment.screenModel)
                // The controller is looked up from the fragment at click time, so the fragment
                // must still be attached to navigation.
                val navController = NavigationHelper.findNavController(fragment)
                val action = ActionTaldeTroToBecomeToGow()
                navController.navigate(action)
                LoggerHolder.logger.log()
            }
            2 -> {
                val event = EventModel("navigation", "clic boton", "saldow disponible_mostrar qr identificativo")
                fragment.setupEventAnalytics(event, fragment.screenModel)
                NavigationHelper.findNavController(fragment).navigate(R.id.action_taldeTroFragment_to_loyaltyQrFragment, null, null)
            }
            3 -> {
                val event = EventModel("navigation")
                event.action = "clic enlace_por comprar en colaboradores"
                event.label = "por comprar en colaboradores_ver todos"
                fragment.setupEventAnalytics(event, fragment.screenModel)
                LoggerHolder.logger.log()
                val action = ActionOnlyNavDirections(R.id.action_taldeTroFragment_to_taldeTroCollaboratorsFragment)
                NavigationHelper.findNavController(fragment).navigate(action)
            }
            4 -> {
                val event = EventModel("navigation", "clic icono_por comprar en colaboradores", "saldow disponible_recargar")
                fragment.setupEventAnalytics(event, fragment.screenModel)
                val promotionsViewModel = fragment.promotionsViewModel
                // The refresh is launched in the promotions view model's scope, so it keeps
                // running after this handler returns and is cancelled only when that view model is
                // cleared.
                promotionsViewModel.viewModelScope.launch { PromotionsRefreshCollector(promotionsViewModel)() }
            }
            5 -> {
                val event = EventModel("navigation", "clic enlace_por comprar en colaboradores", "por comprar en colaboradores_error tecnico_reintentar")
                fragment.setupEventAnalytics(event, fragment.screenModel)
                fragment.carruselViewModel.loadDistrictLead()
            }
            else -> {
                val event = EventModel("navigation", "clic boton", "error tecnico_reintentar")
                fragment.setupEventAnalytics(event, fragment.screenModel)
                val navController = NavigationHelper.findNavController(fragment)
                // The current destination is popped first; the posted runnable runs later on the
                // view's message queue, after the back stack has already changed.
                navController.popBackStack()
                // If the fragment has no view, nothing is posted, but the pop above has already
                // happened.
                fragment.view?.post(com.google.firebase.installations.PostedRunnable(navController, 15))
            }
        }
    }
}
