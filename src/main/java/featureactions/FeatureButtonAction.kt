package featureactions

import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment

/**
 * The screens' bottom-button actions (in no file of the first commit; written from its callers,
 * MgmButtonLambda's buttons): kind picks the action. Built: kind 28, the Wizink screen's close
 * button, which leaves the screen as the bar's close does (TaldeTroClickListener 0).
 */
class FeatureButtonAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> runCatching { (target as TaldeTroWiZinkFragment).findNavController() }.getOrNull()?.popBackStack()
        }
    }
}
