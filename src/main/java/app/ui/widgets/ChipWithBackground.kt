/*
 * Two small Compose layouts: a label chip whose coloured rounded background sits behind its inner
 * padding, and a title bar whose middle box takes the width the two actions leave.
 */
package app.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A short label on a rounded coloured background, with an optional icon before it. */
@Composable
fun ChipWithBackground(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    backgroundColor: Color,
    contentColor: Color = Color.White,
) {
    // Background comes before padding, so the colour fills the padded area too; in the other order
    // the 8dp and 4dp margins would stay uncoloured.
    Row(
        modifier = modifier.background(backgroundColor, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp size includes the 4dp end padding, leaving 12dp for the drawable itself; with a
        // null icon the text starts at the chip's padded edge.
        icon?.let { Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(16.dp).padding(end = 4.dp)) }
        Text(text = text, color = contentColor, fontSize = 12.sp)
    }
}

/** A title bar: the title between a start and an end action. */
@Composable
fun TextTitleMedium(text: String, startAction: @Composable () -> Unit, endAction: @Composable () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        startAction()
        // weight(1f) gives the title all remaining width, so endAction sits at the far end even
        // when the title is short.
        Box(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(text = text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        endAction()
    }
}
