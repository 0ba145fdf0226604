/*
 * Installs tap handling on a pointer input scope. During a press, StateCollector sets the second
 * state to true until release, and a tap runs the callback through ClickAction. Both check the
 * first state beforehand, so nothing happens while it is false.
 */
package app.button

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class PressTracker(
  private val startOffset: MutableState<Boolean>,
  private val bodyColor: MutableState<Boolean>,
  private val contentAlpha: () -> Unit,
) : suspend (PointerInputScope) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override suspend operator fun invoke(element: PointerInputScope) {
    val startOffset = startOffset
    val bodyColor = bodyColor
    val contentAlpha = contentAlpha
    element.detectTapGestures(
      onPress = StateCollector(startOffset, bodyColor) as suspend PressGestureScope.(Offset) -> Unit,
      onTap = ClickAction(contentAlpha, startOffset, 0),
    )
  }
}
