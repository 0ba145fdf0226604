/*
 * Two small text components draw a rounded, coloured background behind their text: a full-width
 * info notice, and a compact tag whose colours, style, padding and corner rounding the caller
 * chooses.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.BodyTextStyle
import theme.InfoBackground

/** A notice on a light background (the cancelled subscription's card). */
@Composable
fun InfoMessage(text: String, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the 8 dp inset sits inside the rounded
    // fill.
    Text(text = text, style = BodyTextStyle, modifier = modifier.fillMaxWidth().background(InfoBackground, RoundedCornerShape(8.dp)).padding(8.dp))
}

/** A small rounded tag with a word (a subscription's state). */
@Composable
fun StatusTag(text: String, backgroundColor: Color, contentColor: Color, textStyle: TextStyle, padding: Dp, cornerPercent: Int) {
    // The horizontal padding is twice the given value, so a padding of 4 dp gives 8 dp left and
    // right and 4 dp top and bottom. cornerPercent is a share of the shorter side, so 50 makes a
    // pill shape.
    Text(text = text, color = contentColor, style = textStyle, modifier = Modifier.background(backgroundColor, RoundedCornerShape(cornerPercent)).padding(horizontal = padding * 2, vertical = padding))
}
