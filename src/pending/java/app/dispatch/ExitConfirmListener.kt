package app.dispatch

import androidx.navigation.NavController as K_2
import androidx.navigation.fragment.NavHostFragment
import app.dialog.findNavController
import app.dialog2.ButtonDialogFragment
import app.navigation.NavigationActions
import app.ui.screens.ReactivateUserDialog as DeferredTermsDialog
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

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
            12 ->
            {
                NavigationActions.navigate(2131362001, "actionDeferredTermsFragmentToIntroFragment()", NavHostFragment.findNavController(primary as DeferredTermsFragment))
                (secondary as DeferredTermsDialog).dismiss()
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
            else -> return Unit
        }
    }
}
