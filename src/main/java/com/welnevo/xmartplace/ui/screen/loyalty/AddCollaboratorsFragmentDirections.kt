/*
 * Builds the two navigation actions out of the add-partner screen, each carrying the caller's
 * origin string under the key "origin". The factory functions only wrap their data classes, which
 * take the action id from R.id and build a new bundle on each read of arguments.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** Where the partner card to add leads: the club's own card (from "NAV") or the partners' tabs. */
object AddCollaboratorsFragmentDirections {
    fun actionNavAddCollaboratorToTaldeTroWelnevoFragment(origin: String): NavDirections =
        ActionNavAddCollaboratorToTaldeTroWelnevoFragment(origin)

    fun actionNavAddCollaboratorToLoyaltyTabsFragment(origin: String): NavDirections =
        ActionNavAddCollaboratorToLoyaltyTabsFragment(origin)

    /**
     * As data classes, two actions with the same origin compare equal. Because the bundle is
     * rebuilt on each read, changes to a returned bundle never reach later reads.
     */
    data class ActionNavAddCollaboratorToTaldeTroWelnevoFragment(val origin: String) : NavDirections {
        override val actionId get() = R.id.action_nav_addCollaborator_to_taldeTroWelnevoFragment
        override val arguments: Bundle get() = bundleOf("origin" to origin)
    }

    data class ActionNavAddCollaboratorToLoyaltyTabsFragment(val origin: String) : NavDirections {
        override val actionId get() = R.id.action_nav_addCollaborator_to_loyaltyTabsFragment
        override val arguments: Bundle get() = bundleOf("origin" to origin)
    }
}
