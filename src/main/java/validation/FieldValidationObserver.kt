package validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.welnevo.xmartplace.ui.components.GowTextField
import registerform.FieldStates
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterNewFragment

/** The older sign-up form's field text (kind 3): each change shows the field's check under it. */
class FieldValidationObserver(
    private val kind: Int,
    private val field: GowTextField,
    private val fragment: AppRegisterNewFragment,
    private val state: LiveData<*>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) =
        field.setErrorText(AppRegisterNewFragment.getErrorMessage(fragment, FieldStates.errorOf(fragment.appViewModel, state)))
}
