package app.payment.methods

import com.welnevo.xmartplace.R
import app.dialog.openUrlChooser

/**
 * Callback for the cobrand banner. The kind value picks the action: 0 for the first banner action,
 * anything else for the second.
 */
class PaymentLambda(
    private val owner: PaymentMethodsFragment2,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Replaces the compose content with the empty preview content. Any other kind opens the cobrand URL,
            // and does nothing if the fragment has no context at that moment.
            0 -> owner.binding.composeView.setContent(PlaceholderComposable.ComposablePreview)
            else -> owner.getContext()?.apply {
                this.openUrlChooser(this.getString(R.string.urlCobrand))
            }
        }
    }
}
