package app.util.delegate

import app.ui.binding.LoyaltyFormBindingImpl as LoyaltyNewBindingImpl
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
        }
    }
}
