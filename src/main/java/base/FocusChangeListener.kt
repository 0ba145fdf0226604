package base

import android.view.View
import androidx.lifecycle.LiveData
import com.welnevo.xmartplace.ui.components.GowTextField
import registerform.FieldStates
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterNewFragment

/** The older sign-up form's field focus (kind 1): gaining it clears the field's error, losing it shows the field's check. */
class FocusChangeListener(
    private val kind: Int,
    private val fragment: AppRegisterNewFragment,
    private val field: GowTextField,
    private val state: LiveData<*>,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) =
        field.setErrorText(if (hasFocus) null else AppRegisterNewFragment.getErrorMessage(fragment, FieldStates.errorOf(fragment.appViewModel, state)))
}
