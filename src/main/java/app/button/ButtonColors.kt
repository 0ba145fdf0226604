package app.button

import androidx.compose.ui.graphics.Color
import app.graphics.brush.ShaderValue

data class ButtonColors(
  val backgroundColor: ShaderValue,
  val borderOutside: Color,
  val borderInside: Color,
  val textColor: Color,
  val iconColor: Color,
) {
  /**
   * The text shows a label other than ButtonColors, so search logs by that label.
   */
  override fun toString(): String =
    "AcmeButtonColorState(backgroundColor=$backgroundColor, borderOutside=$borderOutside, " +
      "borderInside=$borderInside, textColor=$textColor, iconColor=$iconColor)"
}

/** The same colors held as packed longs (Color's value), as the Java color tables give them. */
fun ButtonColors(backgroundColor: ShaderValue, borderOutside: Long, borderInside: Long, textColor: Long, iconColor: Long) =
  ButtonColors(backgroundColor, Color(borderOutside.toULong()), Color(borderInside.toULong()), Color(textColor.toULong()), Color(iconColor.toULong()))
