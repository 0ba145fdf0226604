/*
 * Backs two suspend callbacks, selected by kind. The press handler sets a pressed flag for the
 * length of a press, but only when an enabled flag is true. The flow step emits transform(value)
 * into a FlowCollector receiver. Receiver and payload arrive untyped and are cast for each kind.
 */
package app.button

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// kind 0 tracks a press while enabled, kind 1 emits the transformed value to a collector
class StateCollector private constructor(
  private val kind: Int,
  private val stateSet: MutableState<Boolean>?,
  private val element: Any?,
) : suspend (Any?, Any?) -> Unit {

  constructor(transform: suspend (Any?) -> Any?) : this(1, null, transform)

  constructor(
    stateSet: MutableState<Boolean>,
    element: MutableState<Boolean>,
  ) : this(0, stateSet, element)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(receiver: Any?, value: Any?) {
    when (kind) {
      0 -> {
        if (stateSet!!.value) {
          val pressed = element as MutableState<Boolean>
          pressed.value = true

          (receiver as PressGestureScope).tryAwaitRelease()

          pressed.value = false
        }
      }
      else -> {
        val transform = element as suspend (Any?) -> Any?
        (receiver as FlowCollector<Any?>).emit(transform(value))
      }
    }
  }
}
