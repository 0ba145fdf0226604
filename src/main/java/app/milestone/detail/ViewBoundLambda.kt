package app.milestone.detail

import app.payment3.DetailBundle
import app.payment3.UnitAction
import app.station.dialog.ComposedModifierElement
import app.station.dialog.DetailsBinder
import app.station.dialog.RefuellingBinder

/**
 * The screen factory of the central button's station cases: from the sheet's innermost binder it
 * builds the station details over the recharge option (inner) and the refuelling option (outer).
 * Kind 1 is a fuel station only, 2 a charging station only, 3 both ([second] is then the recharge).
 */
class ViewBoundLambda(
    private val detailBundle: DetailBundle,
    private val onDetailsLinkClicked: () -> Any?,
    private val first: () -> Unit,
    private val second: (() -> Unit)?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val screen = value as ComposedModifierElement
        val onDetails = { onDetailsLinkClicked(); Unit }
        return when (kind) {
            1 -> DetailsBinder(RefuellingBinder(RefuellingBinder(screen, false, UnitAction.UNIT_ACTION_5), true, first), detailBundle, onDetails)
            2 -> DetailsBinder(RefuellingBinder(RefuellingBinder(screen, true, first), false, UnitAction.UNIT_ACTION_6), detailBundle, onDetails)
            else -> DetailsBinder(RefuellingBinder(RefuellingBinder(screen, true, second!!), true, first), detailBundle, onDetails)
        }
    }
}
