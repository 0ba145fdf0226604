package app.payment.methods

import com.welnevo.xmartplace.R
import extensions.openUrl
import kotlin.jvm.functions.Function0

/**
 * Callback for the cobrand banner. The kind value picks the action: 0 for the first banner action,
 * anything else for the second.
 */
class PaymentLambda(
    private val owner: PaymentMethodsFragment,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Replaces the compose content with SECOND_SPEC. Any other kind opens the cobrand URL,
            // and does nothing if the fragment has no context at that moment.
            0 -> owner.binding.composeView.setContent(StyleConstants.SECOND_SPEC)
            else -> owner.getContext()?.apply {
                this.openUrl(this.getString(R.string.urlCobrand))
            }
        }
    }
}
