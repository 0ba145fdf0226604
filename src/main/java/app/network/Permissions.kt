package app.network

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The linked Carrefour card's compose slot on the alliances screen (PreviewContentLambda's second
 * variant). No file tells what it draws beside the card's savings text: it takes its place empty.
 */
@Composable
fun Permissions() {
    Spacer(Modifier)
}
