package app.network

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.ColorPalette

/** A grey block standing in for a card's image or steps while they load. */
@Composable
fun StepSpacer(modifier: Modifier) {
    Spacer(modifier.background(ColorPalette.ProgressTrack, RoundedCornerShape(4.dp)))
}
