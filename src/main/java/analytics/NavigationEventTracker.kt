/*
 * Maps an integer navigation code to a fixed analytics event, which is built on each read of event
 * and sent through the inherited emit callback.
 */
package analytics

import com.welnevo.xmartplace.api.models.analytic.EventModel
import kotlin.reflect.KClass

class NavigationEventTracker(
    scenario: KClass<*>,
    onEventEmitted: (EventTracker) -> Unit,
    private val navigationEventType: Int
) : EventTracker(scenario, onEventEmitted) {

    /** The central button's callers pass a trailing flag, which nothing reads. */
    constructor(scenario: KClass<*>, onEventEmitted: (EventTracker) -> Unit, navigationEventType: Int, flag: Boolean) : this(scenario, onEventEmitted, navigationEventType)

    override val event: EventModel
        get() {
            // Code 2 gives select_content / nav bar / boton central, while code 3 and any unlisted
            // code, such as -1 or 7, give the same event.
            return when (navigationEventType) {
                0 -> EventModel("navigation","clic boton","_aspacierre")
                1 -> EventModel("navigation","clic enlace","ver detalles")
                2 -> EventModel("select_content", "nav bar", "boton central")
                3 -> EventModel("navigation","clic icono","recargar desde la app")
                else -> EventModel("navigation","clic icono","recargar desde la app")
            }
        }
}
