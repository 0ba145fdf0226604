/*
 * Guards a tap callback: when invoked with the tap Offset, it ignores the position and runs the
 * stored action only while the MutableState reads true.
 */
package app.button

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Calls the action only while the state holds true
class ClickAction(
  private val backgroundColor: () -> Unit,
  private val element: MutableState<Boolean>,
  private val kind: Int,
) : (Offset) -> Unit {
  override operator fun invoke(offset: Offset) {
    when (kind) {
      0 -> if (element.value) {
        backgroundColor()
      }
      else -> if (element.value) {
        backgroundColor()
      }
    }
    return
  }
}
