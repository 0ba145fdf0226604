package registerform

import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterNewFragment

/** The older sign-up form's lazy values (kind 0: its field states, over the screen's view model). */
class RegisterLazyInitializer(private val fragment: AppRegisterNewFragment, private val kind: Int) : () -> FieldStates {
    override fun invoke(): FieldStates = FieldStates(fragment.appViewModel)
}
