package compose.ui

import app.payment3.CentralButtonAction
import app.payment3.UnitAction
import app.station.dialog.ComposedModifierElement as DialogScreen
import app.station.dialog.FailureBinder
import app.station.dialog.RefuellingBinder
import kotlin.jvm.internal.Lambda

/**
 * The caseId picks the action, and the function is cast to a different type in cases 1, 2, 3 and
 * 6, so a mismatched pair fails with a cast error.
 */
class DispatchingLambda(val function: Function0<*>, val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            1 -> {
                // Wraps the screen twice with actions 1 then 2, so action 2 is outermost before
                // the failure binder.
                val dialogScreen = value as DialogScreen
                FailureBinder(RefuellingBinder(RefuellingBinder(dialogScreen, false, UnitAction.UNIT_ACTION_1), false, UnitAction.UNIT_ACTION_2), function as CentralButtonAction)
            }
            2 -> {
                val dialogScreen2 = value as DialogScreen
                // Same nesting as case 1 with actions 3 and 4, plus an extra byte argument.
                FailureBinder(RefuellingBinder(RefuellingBinder(dialogScreen2, false, UnitAction.UNIT_ACTION_3), false, UnitAction.UNIT_ACTION_4), function as CentralButtonAction, 0.toByte())
            }
            // Kinds 0, 3 to 6 and the else branch wait in DispatchingLambda.2.kt until their callers come in.
            else -> Unit
        }
    }
}
