/*
 * Builds the single action from a partner offer's detail to the terms screen. It packs the title
 * and url under the keys "title" and "url" in a new bundle on each read of arguments.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** Where a partner offer's detail leads: the offer's page, on the terms screen (title and url). */
object TaldeTroCollaboratorDetailFragmentDirections {
    fun actionNavTaldeTroCollaboratorDetailToNavUserTermsConditionsFragment(title: String, url: String): NavDirections =
        ActionNavTaldeTroCollaboratorDetailToNavUserTermsConditionsFragment(title, url)

    /**
     * As a data class, equal title and url give equal directions. Neither value is checked, so an
     * empty url is passed on as it is.
     */
    data class ActionNavTaldeTroCollaboratorDetailToNavUserTermsConditionsFragment(val title: String, val url: String) : NavDirections {
        override val actionId get() = R.id.action_nav_taldeTroCollaboratorDetail_to_nav_userTermsConditionsFragment
        override val arguments: Bundle get() = bundleOf("title" to title, "url" to url)
    }
}
