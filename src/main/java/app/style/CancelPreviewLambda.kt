package app.style

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator

/**
 * Compose preview content for the cancel screen that shows only a loading indicator with the
 * shared content padding.
 */
class CancelPreviewLambda {

    @Composable
    operator fun invoke() {
        LoadingIndicator(Modifier.size(64.dp))
    }

    companion object {
        @JvmField
        val INSTANCE = CancelPreviewLambda()

        /** The indicator as a composable lambda, the form a ComposableLambda runs. */
        @JvmField
        val content: @Composable () -> Unit = { INSTANCE() }
    }
}
