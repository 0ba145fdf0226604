package app.dialog2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.sp

/** Text whose markup (bold, links, line breaks) is read as HTML. */
@Composable
fun TextHTML(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStylePackage.D1) {
    Text(AnnotatedString.fromHtml(text), modifier = modifier, style = style)
}

/** The dialogs' text styles. */
object TextStylePackage {
    /** Body text of a dialog message: dark, 14 sp. */
    val D1 = TextStyle(color = Color(0xFF333333), fontSize = 14.sp)
}
