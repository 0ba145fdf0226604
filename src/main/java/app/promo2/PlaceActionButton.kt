package app.promo2

import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.SecondaryButtonStyle
import app.ui2.StyledButton
import app.ui2.ui.ButtonStyle

/** The look of a promo card's action button. */
enum class PlaceActionButtonStyle(val buttonStyle: () -> ButtonStyle) {
    SECONDARY({ SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT) }),
}

/** A promo or district card's action button: the label in the given style; a tap runs onClicked. */
@Composable
fun PlaceActionButton(onClicked: () -> Unit, text: String, style: PlaceActionButtonStyle) {
    StyledButton(text = text, style = style.buttonStyle(), onClick = onClicked)
}
