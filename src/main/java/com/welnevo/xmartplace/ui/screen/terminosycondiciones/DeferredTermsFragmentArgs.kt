package com.welnevo.xmartplace.ui.screen.terminosycondiciones

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of DeferredTermsFragment: whether it opens with the reactivation dialog. */
class DeferredTermsFragmentArgs(val showReactivateDialog: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DeferredTermsFragmentArgs(bundle.getBoolean("showReactivateDialog"))
    }
}
