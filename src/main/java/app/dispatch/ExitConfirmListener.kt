package app.dispatch

import androidx.navigation.NavController as K_2
import app.dialog.findNavController
import app.dialog2.ButtonDialogFragment
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseSignUpV2Loyalty
import com.welnevo.xmartplace.domain_data.ProfileSignUpData
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel
import writer.AppPreferences as UserSession
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationActions
import app.ui.screens.ReactivateUserDialog as DeferredTermsDialog
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos
import validation.Validators

/**
 * Single-argument callback that picks its behaviour by [caseId] and works on the
 * captured [primary] and [secondary] values.
 */
class ExitConfirmListener constructor(val caseId: Int, val primary: Any?, val secondary: Any?) : (Any?) -> Any?
{
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any?
    {
        // The cases the app creates; any other caseId does nothing.
        when (caseId)
        {
            1 ->
            {
                val points = p1 as ResponseGetPuntos

                // Any result other than "ok" skips the callback entirely. A missing loyalty block
                // shows a balance of 0. The euro sign goes after the formatted amount.
                if (points.response == "ok")
                {
                    val loyalty = points.data
                    val balance = if (loyalty != null) loyalty.amount else 0.0
                    val text = Validators.formatMoney(balance) + "\u20ac"
                    (primary as (String) -> Any?).invoke(text)
                }

                return Unit
            }
            10 ->
            {
                val navController: K_2? = findNavController(primary as AddIngenicoCardFragment)
                // The dialog is dismissed even when no navigation controller is found.
                navController?.popBackStack()
                (secondary as ButtonDialogFragment).dismiss()
                return Unit
            }
            6 ->
            {
                val response = p1 as ResponseSignUpV2Loyalty
                val viewModel = primary as LoyaltyNewViewModel
                val session = UserSession.getInstance()
                val user = session.loadUser()!!
                user.hasLoyalty = true
                val data = secondary as ProfileSignUpData
                user.setDocumentType(data.documentType)
                user.setDocumentNumber(data.documentNumber)
                user.setBirthdate(data.birthdate)
                session.saveUser(user)
                // The response is published only after the user and the loyalty data have been
                // saved.
                viewModel.signUpResponse.postValue(response)
                return Unit
            }
            12 ->
            {
                NavigationActions.navigate(2131362001, "actionDeferredTermsFragmentToIntroFragment()", NavHostFragment.findNavController(primary as DeferredTermsFragment))
                (secondary as DeferredTermsDialog).dismiss()
                return Unit
            }
            else -> return Unit
        }
    }
}
