/*
 * Composable callable whose private constructor leaves the two companion instances, built with
 * mode 0 and mode 1, as the only ones; calling either instance as a function emits its content.
 */
package app.payment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PaymentScreenComposables private constructor(private val mode: Int) {
    @Composable
    operator fun invoke() {
        // Both modes draw the same empty spacer.
        when (mode) {
            0 -> Spacer(Modifier)
            else -> Spacer(Modifier)
        }
    }

    companion object {
        val defaultInstance = PaymentScreenComposables(0)
        val alternateInstance = PaymentScreenComposables(1)
    }
}
