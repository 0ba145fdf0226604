/*
 * Two small text pieces: a line whose bold trailing part is tappable, and a bold tappable text on
 * its own.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** A line of text whose trailing part is tappable. */
@Composable
fun DualEdgeTextComposable(leadingText: String, tappableText: String, onClick: () -> Unit) {
    Row {
        Text(leadingText)
        // Only this Text has the clickable modifier, so tapping the leading text does nothing.
        Text(tappableText, modifier = Modifier.clickable(onClick = onClick), fontWeight = FontWeight.Bold)
    }
}

/** A tappable text alone. */
@Composable
fun SimpleClickableTextComposable(tappableText: String, onClick: () -> Unit) {
    Text(tappableText, modifier = Modifier.clickable(onClick = onClick), fontWeight = FontWeight.Bold)
}
