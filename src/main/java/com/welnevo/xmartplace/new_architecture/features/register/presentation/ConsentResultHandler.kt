/*
 * Handles the result of the consent step. In register mode it first sends the sign-up analytics,
 * which are split by whether the user has loyalty. It then hides the loading state and navigates
 * home, flagging that navigation as coming from a deep link when a referral code is stored.
 */
package com.welnevo.xmartplace.new_architecture.features.register.presentation

import androidx.navigation.fragment.findNavController
import writer.AppPreferences
import app.navigation.ConsentToHomeAction
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp

class ConsentResultHandler(
    private val fragment: ConsentNewFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be null or a map, or this cast throws before anything else runs.
        p1 as Map<*, *>?

        if (fragment.navArgs.mode == ConsentNewFragment.Mode.REGISTER) {
            fragment.signUpEventAnalytics()

            // Loyalty signUp
            if (fragment.user?.hasLoyalty == true) {
                XmartApp.logAppsFlyerEvent("af_alta_usuario_loyalty")
                fragment.registeredGoEventAnalytics("si")
                fragment.registeredGoPropertyAnalytics("si")
            } else {
                fragment.registeredGoEventAnalytics("no")
                fragment.registeredGoPropertyAnalytics("no")
            }
        }

        fragment.hideLoading()
        if (AppPreferences.codeMgmReferrer != null)
            fragment.findNavController().navigate(ConsentToHomeAction().apply { comesFromDeepLink = true })
        else
            fragment.findNavController().navigate(R.id.action_consentNewFragment_to_homeFragment, null, null)
    }
}
