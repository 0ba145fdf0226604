package com.welnevo.xmartplace.ui.screen.terminosycondiciones

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.screens.DeferredTermsArgs

/** Arguments of DeferredTermsFragment: whether it opens with the reactivation dialog (the intro's needReactivate, read by DeferredTermsArgs). */
class DeferredTermsFragmentArgs(val showReactivateDialog: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DeferredTermsFragmentArgs(DeferredTermsArgs.fromBundle(bundle).needReactivate)
    }
}
