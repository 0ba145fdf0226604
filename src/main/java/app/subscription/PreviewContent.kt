package app.subscription

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator

/**
 * Shows the 64 dp loading indicator.
 */
class PreviewContent(val arity: Int) {
    @Composable
    operator fun invoke() {
        LoadingIndicator(Modifier.size(64.dp))
    }

    /**
     * One shared instance is enough because the lambda keeps no state.
     */
    companion object {
        @JvmField
        val INSTANCE = PreviewContent(2)

        /** The indicator as a composable lambda, the form a ComposableLambda runs. */
        @JvmField
        val content: @Composable () -> Unit = { INSTANCE() }
    }
}
