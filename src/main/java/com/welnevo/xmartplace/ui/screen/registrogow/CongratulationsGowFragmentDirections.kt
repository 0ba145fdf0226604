/*
 * Builds the welcome screen's exits. Exits without arguments use ActionOnlyNavDirections, while
 * the other four are classes whose arguments Bundle is rebuilt on every read from their current
 * fields. Flags set on an instance after it is built therefore take effect if they are set before
 * navigate is called. Every flag starts as false.
 */
package com.welnevo.xmartplace.ui.screen.registrogow

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes

/**
 * Where the club welcome screen goes next, by where the join flow started; each action carries the
 * arguments of its destination under that destination's keys.
 */
object CongratulationsGowFragmentDirections {
    fun actionCongratulationsGowFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_congratulationsGowFragment_to_homeFragment)

    /**
     * Passes a destination id rather than an action id, which NavController also accepts for
     * navigate.
     */
    fun actionCongratulationsGowFragmentToRfidEntryPointFragment(): NavDirections = ActionOnlyNavDirections(R.id.rfidEntryPointFragment)

    fun actionCongratulationsGowFragmentToSubscriptions(): NavDirections = ActionOnlyNavDirections(R.id.subscriptionsFragment)

    fun actionCongratulationsGowFragmentToCoolTabsFragment(url: String?): NavDirections = ToCoolTabs(url)

    fun actionCongratulationsGowFragmentToInviteFriendsFragment() = ToInviteFriends()

    fun actionCongratulationsGowFragmentToPromoCodeDetailFragment(typeCode: TypeCodes, code: String?) = ToPromoCodeDetail(typeCode, code)

    fun actionCongratulationsGowFragmentToEnterPromoCodesFragment() = ToEnterPromoCodes()

    /**
     * Being a data class, two instances with the same url are equal. A null url is put into the
     * Bundle as null.
     */
    data class ToCoolTabs(val url: String?) : NavDirections {
        override val actionId get() = R.id.action_congratulationsGowFragment_to_coolTabsFragment
        override val arguments: Bundle get() = bundleOf("url" to url)
    }

    /**
     * The flags are mutable and read on each access to arguments.
     */
    class ToInviteFriends : NavDirections {
        var comesFromInviteFriends = false
        var registerLoyalty = false
        override val actionId get() = R.id.action_congratulationsGowFragment_to_inviteFriendFragment
        override val arguments: Bundle
            get() = bundleOf("comesFromInviteFriends" to comesFromInviteFriends, "registerLoyalty" to registerLoyalty)
    }

    class ToPromoCodeDetail(private val typeCode: TypeCodes, private val code: String?) : NavDirections {
        var comesFromEnterCode = false
        var registerLoyalty = false
        override val actionId get() = R.id.action_congratulationsGowFragment_to_detailPromotionalCodeFragment
        /**
         * bundleOf accepts typeCode only if TypeCodes is a type a Bundle can hold, such as
         * Serializable or Parcelable. Otherwise it throws when arguments is read.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "typeCode" to typeCode, "code" to code,
                "comesFromEnterCode" to comesFromEnterCode, "registerLoyalty" to registerLoyalty,
            )
    }

    class ToEnterPromoCodes : NavDirections {
        var getCode = false
        override val actionId get() = R.id.action_congratulationsGowFragment_to_enterIxleLia
        override val arguments: Bundle get() = bundleOf("getCode" to getCode)
    }
}
