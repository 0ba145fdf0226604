package com.welnevo.xmartplace.ui.screen.loyalty

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** Where the partner card to add leads: the club's own card (from "NAV") or the partners' tabs. */
object AddCollaboratorsFragmentDirections {
    fun actionNavAddCollaboratorToTaldeTroWelnevoFragment(origin: String): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_nav_addCollaborator_to_taldeTroWelnevoFragment
            override val arguments: Bundle get() = bundleOf("origin" to origin)
        }

    fun actionNavAddCollaboratorToLoyaltyTabsFragment(origin: String): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_nav_addCollaborator_to_loyaltyTabsFragment
            override val arguments: Bundle get() = bundleOf("origin" to origin)
        }
}
