/*
 * Handles a result from DeferredTermsFragment by navigating to the consent screen and then hiding
 * the fragment's loading indicator. The payload is only cast, and nothing is read from it.
 */
package app.ui.screens

import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment

import androidx.navigation.fragment.NavHostFragment
import app.ui.screens.ActionDeferredTermsToConsent as DeferredTermsToConsentAction

/** Opens the consent screen in [ConsentNewFragment.Mode.CONSENTS_NOT_ACCEPTED_YET] mode. */
class ConsentsResultHandler(
    private val fragment: DeferredTermsFragment
): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A null or non-map argument throws here, before any navigation.
        val map = p1 as Map<*, *>
        val d = fragment
        val navController = NavHostFragment.findNavController(d)
        val action = DeferredTermsToConsentAction()
        val mode: ConsentNewFragment.Mode? = ConsentNewFragment.Mode.CONSENTS_NOT_ACCEPTED_YET
        if (mode == null) {
            throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
        // The consent screen reads its mode from the "mode" argument.
        action.arguments["mode"] = mode
        navController.navigate(action)
        // Loading is hidden only after navigate returns. If navigation throws, the indicator stays
        // visible.
        d.hideLoading()
    }
}
