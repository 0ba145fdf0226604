package app.dispatch

import androidx.navigation.NavController as K_2
import app.dialog.findNavController
import app.dialog2.ButtonDialogFragment
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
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
