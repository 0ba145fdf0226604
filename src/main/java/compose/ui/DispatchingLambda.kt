/*
 * Turns a no-argument function into a one-argument function whose behaviour is fixed by caseId at
 * construction. Cases 1 and 2 wrap the argument screen in nested binders and pass the function on
 * as a CentralButtonAction. Case 3 searches the list the function returns for the argument. Case 6
 * writes the function's number as a progress value into semantics, and every other id just calls
 * the function and returns Unit.
 */
package compose.ui

import app.payment3.CentralButtonAction
import app.payment3.UnitAction
import app.station.dialog.ComposedModifierElement as DialogScreen
import app.station.dialog.FailureBinder
import app.station.dialog.RefuellingBinder
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class DispatchingLambda(val function: Function0<*>, val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            1 -> {
                val dialogScreen = value as DialogScreen
                // The screen gets two RefuellingBinder layers, the inner with UNIT_ACTION_1 and
                // the outer with UNIT_ACTION_2, and then a FailureBinder; the cast throws
                // ClassCastException unless function is a CentralButtonAction.
                FailureBinder(RefuellingBinder(RefuellingBinder(dialogScreen, false, UnitAction.UNIT_ACTION_1), false, UnitAction.UNIT_ACTION_2), function as CentralButtonAction)
            }
            2 -> {
                val dialogScreen2 = value as DialogScreen
                // The nesting is the same but uses actions 3 and 4, and the extra zero byte
                // selects a different FailureBinder constructor.
                FailureBinder(RefuellingBinder(RefuellingBinder(dialogScreen2, false, UnitAction.UNIT_ACTION_3), false, UnitAction.UNIT_ACTION_4), function as CentralButtonAction, 0.toByte())
            }
            0 -> {
                function.invoke()
                Unit
            }
            3 -> {
                // Index of the value in the supplied list, or -1 when absent
                val list = function.invoke() as List<*>
                val size = list.size
                var index = 0
                // The comparison uses equals, so for [a, b, a] and value a the result is 0, the
                // first match.
                while (index < size && list[index] != value) {
                    index++
                }
                if (index < size) index else -1
            }
            4 -> {
                function.invoke()
                Unit
            }
            5 -> {
                function.invoke()
                Unit
            }
            6 -> {
                val receiver = value as SemanticsPropertyReceiver
                // The function must return a Number; 0.4 becomes current 0.4 within the range
                // 0..1.
                val rangeInfo = ProgressBarRangeInfo((function.invoke() as Number).toFloat(), 0.0f..1.0f)
                receiver[SemanticsProperties.ProgressBarRangeInfo] = rangeInfo
                Unit
            }
            else -> {
                function.invoke()
                Unit
            }
        }
    }
}
