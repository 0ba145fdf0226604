package registerform

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.RegisterToTermsContainerAction
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.CombinedTerm
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterNewFragment

/**
 * The older sign-up form's buttons, by kind: 0 continue (the user is created), 1 cancel and 2 the
 * toolbar's back (back), 3 the password's conditions, 4 the privacy policy and 5 the terms of use
 * (the terms screen, as the register form opens them).
 */
class RegisterClickListener(private val fragment: AppRegisterNewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.appViewModel.loadingLiveData.value = true
                fragment.appViewModel.registerUser()
            }
            1, 2 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            3 -> fragment.showError(fragment.getString(R.string.label_nivel_seguridad_subtitle)) { }
            4 -> fragment.findNavController().navigate(
                RegisterToTermsContainerAction(arrayOf(CombinedTerm.APPLICATION_TERMS, CombinedTerm.LEGAL_APPLICATION_TERMS))
            )
            else -> fragment.findNavController().navigate(
                RegisterToTermsContainerAction(arrayOf(CombinedTerm.CEPSAGOW_TERMS, CombinedTerm.LEGAL_LOYALTY_TERMS))
            )
        }
    }
}
