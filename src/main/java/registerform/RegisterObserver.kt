package registerform

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.dialog.hideView
import app.dialog.showView
import app.ui.dispatch.FieldError
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterNewFragment

/**
 * The older sign-up form's observers, by kind: 0 the terms loaded (the acceptance shows, the loader
 * goes), 1 a sign-up error (it no longer loads), 2, 3 and 5 the e-mail's, surname's and name's
 * error under their field, 4 the terms saved (on to the consents), 6 and 7 the password shown or
 * hidden, 8 the user created (the accepted terms are saved), 9 the loading, 10 the e-mail already
 * registered, 11 whether the fields pass (the continue button, with the terms accepted).
 */
class RegisterObserver(private val fragment: AppRegisterNewFragment, private val kind: Int) : Observer<Any?>, (Boolean) -> Unit {

    override fun invoke(shown: Boolean) = onChanged(shown)

    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                binding.groupAcceptance.showView()
                binding.includeLoadingLoyalty.clLoadingLoyalty.hideView()
            }
            1 -> fragment.appViewModel.loadingLiveData.value = false
            2 -> binding.fieldEmail.setErrorText(AppRegisterNewFragment.getErrorMessage(fragment, value as FieldError))
            3 -> binding.fieldSurname.setErrorText(AppRegisterNewFragment.getErrorMessage(fragment, value as FieldError))
            5 -> binding.fieldName.setErrorText(AppRegisterNewFragment.getErrorMessage(fragment, value as FieldError))
            4 -> {
                fragment.hideLoading()
                fragment.findNavController().navigate(R.id.consentNewFragment, android.os.Bundle())
            }
            6, 7 -> fragment.setupEventAnalytics(
                EventModel("navigation", "clic ver contraseña", if (value == true) "mostrar" else "ocultar"),
                fragment.screenModel
            )
            8 -> if (value == true) {
                val terms = fragment.appViewModel.terms.value.orEmpty()
                fragment.termsViewModel.saveTermsAcceptance(terms.associate { (it as TermV2Domain).uuid to true })
            }
            9 -> if (value == true) fragment.showLoading() else fragment.hideLoading()
            10 -> {
                fragment.setupScreenAnalytics(AppRegisterNewFragment.getEmailRegisteredScreenModel())
                binding.fieldEmail.setErrorText(fragment.getString(R.string.register_loyalty__invalid_email))
            }
            else -> binding.btnContinue.isEnabled = value == true && binding.cbAcceptTerms.isChecked
        }
    }
}
