/*
 * Stateless singleton composable, called like a function without arguments, so every call site
 * shows an identical indicator.
 */
package app.subscriptions.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator

/**
 * Draws the 64 dp loading indicator.
 */
object PlaceholderComposable {
    @Composable
    operator fun invoke() {
        LoadingIndicator(Modifier.size(64.dp))
    }
}
