package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** The subscription screens' top bar: the navigation slot, the title, then the actions (a close icon). */
@Composable
fun TopBar(title: String, fontSize: TextUnit, navigationIcon: @Composable () -> Unit, actions: @Composable () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        navigationIcon()
        Text(text = title, fontSize = fontSize, modifier = Modifier.weight(1f), style = TextStyle.Default)
        actions()
    }
}

/** A block of text with its line limit and style (the screens' caption and info texts). */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, style: TextStyle = TextStyle.Default) {
    Text(text = text, modifier = modifier, maxLines = maxLines, style = style)
}

/** A progress dialog while [show] holds; dismissing it tells [setShow] false. */
@Composable
fun LoadingDialog(show: Boolean, setShow: (Boolean) -> Unit) {
    if (show) Dialog(onDismissRequest = { setShow(false) }) { CircularProgressIndicator() }
}
