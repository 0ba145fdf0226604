package com.welnevo.xmartplace.ui.screen.terminosycondiciones

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** Where the deferred terms screen goes: home once the terms are saved, login when reactivation is accepted. */
object DeferredTermsFragmentDirections {
    fun termsToHome(): NavDirections = ActionOnlyNavDirections(R.id.home_destination)

    fun actionDeferredTermsDestToLoginDest(): NavDirections = ActionOnlyNavDirections(R.id.loginFragment)
}
