package registerform

import android.widget.CompoundButton
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterNewFragment

/** The older sign-up form's checks: kind 0 accepts the terms (continue is enabled once the fields pass too), 1 the communications. */
class RegisterCheckedListener(private val fragment: AppRegisterNewFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (kind == 0) fragment.binding.btnContinue.isEnabled = checked && FieldStates.allValid(fragment.appViewModel)
        fragment.setupEventAnalytics(
            EventModel("navigation", "clic check", (if (kind == 0) "terminos" else "comunicaciones") + if (checked) "_on" else "_off"),
            fragment.screenModel
        )
    }
}
