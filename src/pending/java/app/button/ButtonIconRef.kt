package app.button

import androidx.compose.ui.graphics.Brush
import app.graphics.brush.ShaderValue

data class ButtonIconRef(
  val brush: Brush,
) : ShaderValue() {
  /**
   * The text shows the label Gradient, not the class name.
   */
  override fun toString(): String = "Gradient(brush=$brush)"
}
