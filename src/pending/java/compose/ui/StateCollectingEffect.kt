/*
 * Hands the scope to Y0_2.d with a CollectingStateLambda that shares pressed and a case-0
 * DispatchingLambda that calls onTap.
 */
package compose.ui

import androidx.compose.runtime.MutableState
import Q0.x_2
import Z.Y0_2
import androidx.compose.runtime.MutableState

class StateCollectingEffect(val onTap: Function0<*>, val pressed: MutableState<Boolean>) : suspend (x_2) -> Unit {

    override suspend fun invoke(scope: x_2) {
        Y0_2.d(scope, CollectingStateLambda(0, pressed), DispatchingLambda(onTap, 0))
    }
}
