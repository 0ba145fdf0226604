/*
 * Sets pressed to true, suspends on scope.c(), and sets it back to false only after that call
 * returns. Every classId takes the same steps, so code that reads pressed sees true for the whole
 * time the call is suspended.
 */
package compose.ui

import androidx.compose.runtime.MutableState
import F0.c_2
import Z.a0_2
import androidx.compose.runtime.MutableState

/** Keeps [pressed] true while the pointer stays down. */
class CollectingStateLambda(val classId: Int, val pressed: MutableState<Boolean>) : suspend (a0_2, c_2) -> Unit {

    override suspend fun invoke(scope: a0_2, offset: c_2) {
        when (classId) {
            0 -> {
                pressed.value = true
                scope.c()
                pressed.value = false
            }
            else -> {
                pressed.value = true
                scope.c()
                pressed.value = false
            }
        }
    }
}
