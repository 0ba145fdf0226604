package app.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.ui.ButtonStyle

/** A button with no background of its own: its content (an icon) is what is tapped. */
@Composable
fun ButtonNoBg(modifier: Modifier = Modifier, onClick: () -> Unit, style: ButtonStyle, content: @Composable () -> Unit) {
    Box(modifier = modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) { content() }
}
