package app.subscription.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator

/**
 * Contenido componible que muestra el indicador de carga.
 */
class SubscriptionPreviewLambda {
    @Composable
    operator fun invoke() {
        LoadingIndicator(Modifier.size(64.dp))
    }

    /**
     * A single shared instance is used, since this lambda captures no state.
     */
    companion object {
        @JvmField
        val instance = SubscriptionPreviewLambda()

        /** The indicator as a composable lambda, the form a ComposableLambda runs. */
        @JvmField
        val content: @Composable () -> Unit = { instance() }
    }
}
