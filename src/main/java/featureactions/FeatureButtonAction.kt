package featureactions

import androidx.navigation.fragment.findNavController
import app.ui.actions.LambdaDispatcher
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment

/**
 * The screens' bottom-button actions (in no file of the first commit; written from its callers,
 * MgmButtonLambda's buttons): kind picks the action, as LambdaDispatcher's kind of the same number. Built:
 * kind 27, the partner offer's button (LambdaDispatcher 27), and kind 28, the Wizink screen's close
 * button, which leaves the screen as the bar's close does (TaldeTroClickListener 0).
 */
class FeatureButtonAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27 -> LambdaDispatcher(target, kind)()
            28 -> runCatching { (target as TaldeTroWiZinkFragment).findNavController() }.getOrNull()?.popBackStack()
        }
    }
}
