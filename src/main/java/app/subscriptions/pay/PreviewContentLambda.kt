package app.subscriptions.pay

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator

/**
 * Preview body that shows a loading indicator at 64 dp.
 */
object PreviewContentLambda {
    @Composable
    operator fun invoke() {
        LoadingIndicator(Modifier.size(64.dp))
    }
}
