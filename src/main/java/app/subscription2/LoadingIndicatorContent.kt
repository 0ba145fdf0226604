/*
 * Holds a reusable composable lambda that draws the loading indicator at a fixed 64 dp size.
 */
package app.subscription2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator

val loadingIndicatorContent: @Composable () -> Unit = {
    LoadingIndicator(Modifier.size(64.dp))
}
