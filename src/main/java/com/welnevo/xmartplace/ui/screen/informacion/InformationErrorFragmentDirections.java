/*
 * Static factory for the navigation actions reachable from the information error screen. Each
 * method returns a value that a NavController can navigate with. Actions that carry arguments are
 * built by their own action classes, and these methods only pass the parameters along.
 */
package com.welnevo.xmartplace.ui.screen.informacion;

import app.di.LoyaltyMovementsAction;
import app.di.PromoCodesAction;
import app.di.PerfilAction;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

public class InformationErrorFragmentDirections {
    /**
     * Private and empty, so the class is used only through its static methods.
     */
    private InformationErrorFragmentDirections() {
    }

    /**
     * Actions without arguments are wrapped in ActionOnlyNavDirections around the action id alone.
     */
    @NonNull
    public static NavDirections actionGlobalToMilestonesFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_to_milestonesFragment);
    }

    @NonNull
    public static NavDirections actionGlobalToSubscriptionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_to_subscriptionsFragment);
    }

    @NonNull
    public static LoyaltyMovementsAction actionGlobalToLoyaltyMovementsFragment(@NonNull String title) {
        // The title is passed to LoyaltyMovementsAction as it is.
        return new LoyaltyMovementsAction(title);
    }

    @NonNull
    public static NavDirections globalActionToVoucherListFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_to_voucherListFragment);
    }

    @NonNull
    public static PerfilAction globalActionToPerfilNFragment(int descuento, String promocional) {
        // Both values go to PerfilAction as they are.
        return new PerfilAction(descuento, promocional);
    }

    @NonNull
    public static NavDirections globalActionToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_to_profileFragment);
    }

    @NonNull
    public static PromoCodesAction globalActionToEnterIxleLiaFragment() {
        return new PromoCodesAction();
    }

    @NonNull
    public static NavDirections globalActionToTaldeTroFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_to_taldeTroFragment);
    }
}
