/*
 * Holds two composables that each fill the compose view with an empty Box; PaymentMethodsFragment2
 * and PaymentLambda set them as content.
 */
package app.payment.methods

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PlaceholderComposable {
    // Contenido vacío que ocupa toda la vista compose
    val ComposableContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {}
    }

    val ComposablePreview: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {}
    }
}
