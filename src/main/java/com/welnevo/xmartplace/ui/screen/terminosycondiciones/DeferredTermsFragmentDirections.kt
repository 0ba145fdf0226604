package com.welnevo.xmartplace.ui.screen.terminosycondiciones

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** The deferred terms' ways out: home once they are saved, login from the reactivation dialog. */
object DeferredTermsFragmentDirections {
    fun termsToHome(): NavDirections = ActionOnlyNavDirections(R.id.terms_to_home)

    fun actionDeferredTermsDestToLoginDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deferredTermsDest_to_loginDest)
}
