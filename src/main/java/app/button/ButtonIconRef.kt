/*
 * Wraps a Compose Brush as a ShaderValue; the secondary constructor turns a single Color into a
 * SolidColor brush.
 */
package app.button

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.graphics.brush.ShaderValue

data class ButtonIconRef(
  val brush: Brush,
) : ShaderValue() {
  /** A solid background of one color. */
  constructor(color: Color) : this(SolidColor(color))

  override fun toString(): String = "Gradient(brush=$brush)"
}
