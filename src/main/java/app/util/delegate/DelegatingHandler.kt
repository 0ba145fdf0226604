package app.util.delegate

import app.ui.binding.LoyaltyFormBindingImpl as LoyaltyNewBindingImpl
import app.ui.binding.RfidRequestCardBinding2 as RfidRequestCardBindingImpl
import com.welnevo.xmartplace.ui.components.GowTextField
import databinding.BindingTask as TextSync

/**
 * Multi-purpose handler whose behaviour is chosen by [kind]; [target] holds the object that kind works on.
 */
class DelegatingHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : TextSync {

    override fun run() {
        when (kind) {
            4 -> {
                val b = target as LoyaltyNewBindingImpl
                val text = GowTextField.readText(b.emailField)
                b.viewModel?.dateOfBirthLiveData?.setValue(text)
            }
            else -> {
                val b = target as RfidRequestCardBindingImpl
                val text = GowTextField.readText(b.codeField)
                b.viewModel?.postalCode?.setValue(text)
            }
        }
    }
}
