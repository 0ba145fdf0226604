/*
 * Turns each profile destination into NavDirections. Routes that are only an id are wrapped in
 * ActionOnlyNavDirections, which carries no arguments. Promo code, payment methods, consumption,
 * invite and profile-detail routes use their own app.home action classes instead.
 */
package com.welnevo.xmartplace.ui.screen.newhome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.home.ToConsumoAction
import app.home.ToInviteFriendAction
import app.home.ToPaymentMethodsAction
import app.home.ToPerfilNAction
import app.home.ToPromoCodeAction
import com.welnevo.xmartplace.R

/** The profile screen's ways out (its menu rows and results); the actions with arguments are their To*Action classes. */
object ProfileFragmentDirections {
    /**
     * These routes take their action id from the To*Action class, so changing the route means
     * editing that class, not this function.
     */
    fun actionProfileFragmentToEnterPromotionalCodeFragment(): NavDirections = ToPromoCodeAction()

    fun actionProfileFragmentToVoucherListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_voucherListFragment)

    /**
     * Creates the action first, then writes both values into its arguments under resultCode and
     * otpValue. otpValue may be null and is stored as given.
     */
    fun actionProfileFragmentToPerfilNFragment(resultCode: Int, otpValue: String?): NavDirections =
        ToPerfilNAction().apply {
            arguments["resultCode"] = resultCode
            arguments["otpValue"] = otpValue
        }

    fun actionProfileFragmentToPaymentMethodsFragment(): NavDirections = ToPaymentMethodsAction()

    fun actionProfileFragmentToRfidEntryPointFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_rfidEntryPointFragment)

    fun actionProfileFragmentToSeguridadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_seguridadFragment)

    fun actionProfileFragmentToSavingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_savingFragment)

    fun actionProfileFragmentToBecomeToGowFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_becomeToGowFragment)

    fun actionProfileFragmentToConsumoFragment(): NavDirections = ToConsumoAction()

    fun actionProfileFragmentToSoporteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_soporteFragment)

    /**
     * Returns the concrete ToInviteFriendAction type instead of NavDirections, so callers keep
     * that class's declared type.
     */
    fun actionProfileFragmentToInviteFriendsFragment(): ToInviteFriendAction = ToInviteFriendAction()

    fun actionGlobalToMilestonesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_milestonesFragment)

    fun actionGlobalToSubscriptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_subscriptionsFragment)
}
