/*
 * Waits in a pointer event scope for a press that comes after the given change by enough time,
 * awaiting presses one after another and returning the first one that reaches the deadline.
 */
package motion

import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import input.PointerEventScope

class ChargePointRepository(@JvmField val source: PointerChange) :
    suspend (PointerEventScope) -> PointerChange {

    override suspend fun invoke(scope: PointerEventScope): PointerChange {
        val timestamp = source.uptimeMillis
        scope.configuration()
        // Presses are skipped until 40 ms after the source press.
        val deadline = 40L + timestamp
        var change: PointerChange
        do {
            change = awaitPress(scope, 3)
        } while (change.uptimeMillis < deadline)
        return change
    }
}
