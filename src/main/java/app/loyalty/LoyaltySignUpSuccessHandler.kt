/*
 * Runs after a successful loyalty sign-up: it logs analytics and an AppsFlyer event, hides
 * loading, sets hasLoyalty in preferences and navigates to the congratulations screen; the
 * response body is not read.
 */
package app.loyalty

import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseSignUpV2Loyalty
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment
import util.EventModelFactory
import writer.AppPreferences as XmartPreferences
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragmentDirections

class LoyaltySignUpSuccessHandler(private val fragment: LoyaltyNewFragment) : Function1<ResponseSignUpV2Loyalty, Unit> {
    override fun invoke(success: ResponseSignUpV2Loyalty) {
        
        // Fixed click event and item ids are set on the created model before it is sent.
        val eventModel = EventModelFactory.create(
            null, null, null, 15, "navigation"
        ).apply {
            event = "clic boton"
            itemId = "¡bien hecho! ahora, hablemos de tu ahorro con acme_quiero unirme al club"
        }

        AnalyticsHelper.setupEventAnalytics(fragment, eventModel, LoyaltyNewFragment.createScreenModel())

        XmartApp.logAppsFlyerEvent("af_alta_usuario_loyalty")

        // Closes the loading state shown by loyaltySignUpCoroutine before signUp.
        fragment.hideLoading()

        XmartPreferences.hasLoyalty = true

        // The registered-go analytics, both with "si", are sent only when isSignUp is false.
        val isSignUp = fragment.ownerViewModel.value.isSignUp
        if (!isSignUp) {
            fragment.registeredGoEventAnalytics("si")
            fragment.registeredGoPropertyAnalytics("si")
        }

        // The fragment's openSource is passed as the navigation argument.
        fragment.findNavController().navigate(
            LoyaltyNewFragmentDirections.actionLoyaltyNewFragmentToCongratulationsGowFragment(fragment.openSource)
        )
    }
}
