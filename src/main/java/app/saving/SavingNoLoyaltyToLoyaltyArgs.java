/*
 * Navigation directions for one action, carrying five boolean flags stored by key in the public
 * arguments map. The class itself never writes to the map; callers put Boolean values into it.
 * getArguments turns the map into a Bundle with false for each absent key, and getActionId names
 * the action's resource id. equals compares key presence as well as value, while hashCode and the
 * getters see only values.
 */
package app.saving;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class SavingNoLoyaltyToLoyaltyArgs implements NavDirections {
    /**
     * Values must be Boolean: getArguments casts and unboxes each present entry, so a null value
     * under a key throws NullPointerException and another type throws ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Reads the stored Boolean, or false while the key is absent, as getArguments sends it. The
     * same holds for the other four getters.
     */
    public final boolean isComesFromDeepLink() {
        return Boolean.TRUE.equals(arguments.get("comesFromDeepLink"));
    }

    public final boolean isComesFromEnterCode() {
        return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
    }

    public final boolean isComesFromInviteFriends() {
        return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
    }

    public final boolean isOpenInHome() {
        return Boolean.TRUE.equals(arguments.get("isOpenInHome"));
    }

    public final boolean isSignUp() {
        return Boolean.TRUE.equals(arguments.get("isSignUp"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SavingNoLoyaltyToLoyaltyArgs savingNoLoyaltyToLoyaltyArgs = (SavingNoLoyaltyToLoyaltyArgs) obj;
        // Because presence is compared too, a map holding comesFromDeepLink set to false does not
        // equal an empty map, even though both produce the same Bundle.
        return this.arguments.containsKey("comesFromDeepLink") == savingNoLoyaltyToLoyaltyArgs.arguments.containsKey("comesFromDeepLink") && isComesFromDeepLink() == savingNoLoyaltyToLoyaltyArgs.isComesFromDeepLink() && this.arguments.containsKey("comesFromEnterCode") == savingNoLoyaltyToLoyaltyArgs.arguments.containsKey("comesFromEnterCode") && isComesFromEnterCode() == savingNoLoyaltyToLoyaltyArgs.isComesFromEnterCode() && this.arguments.containsKey("comesFromInviteFriends") == savingNoLoyaltyToLoyaltyArgs.arguments.containsKey("comesFromInviteFriends") && isComesFromInviteFriends() == savingNoLoyaltyToLoyaltyArgs.isComesFromInviteFriends() && this.arguments.containsKey("isOpenInHome") == savingNoLoyaltyToLoyaltyArgs.arguments.containsKey("isOpenInHome") && isOpenInHome() == savingNoLoyaltyToLoyaltyArgs.isOpenInHome() && this.arguments.containsKey("isSignUp") == savingNoLoyaltyToLoyaltyArgs.arguments.containsKey("isSignUp") && isSignUp() == savingNoLoyaltyToLoyaltyArgs.isSignUp();
    }

    @Override
    public final int getActionId() {
        // The navigation library reads this id together with getArguments to pick the destination.
        return R.id.action_savingNoLoyalty_to_loyaltyNewFragment;
    }

    // Missing arguments are written as false.
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("comesFromDeepLink")) {
            bundle.putBoolean("comesFromDeepLink", (Boolean) arguments.get("comesFromDeepLink"));
        } else {
            bundle.putBoolean("comesFromDeepLink", false);
        }
        if (arguments.containsKey("comesFromEnterCode")) {
            bundle.putBoolean("comesFromEnterCode", (Boolean) arguments.get("comesFromEnterCode"));
        } else {
            bundle.putBoolean("comesFromEnterCode", false);
        }
        if (arguments.containsKey("comesFromInviteFriends")) {
            bundle.putBoolean("comesFromInviteFriends", (Boolean) arguments.get("comesFromInviteFriends"));
        } else {
            bundle.putBoolean("comesFromInviteFriends", false);
        }
        if (arguments.containsKey("isOpenInHome")) {
            bundle.putBoolean("isOpenInHome", (Boolean) arguments.get("isOpenInHome"));
        } else {
            bundle.putBoolean("isOpenInHome", false);
        }
        if (arguments.containsKey("isSignUp")) {
            bundle.putBoolean("isSignUp", (Boolean) arguments.get("isSignUp"));
        } else {
            bundle.putBoolean("isSignUp", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0 before the running value is multiplied by 31; with all flags false
        // the value before the action id is 887503681, and adding the id wraps in int arithmetic
        // on overflow. Presence is ignored, so equal objects still hash equally.
        int hash = ((isComesFromDeepLink() ? 1 : 0) + 31) * 31;
        int hash1 = ((isComesFromEnterCode() ? 1 : 0) + hash) * 31;
        int hash2 = ((isComesFromInviteFriends() ? 1 : 0) + hash1) * 31;
        int hash3 = ((isOpenInHome() ? 1 : 0) + hash2) * 31;
        return ((isSignUp() ? 1 : 0) + hash3) * 31 + R.id.action_savingNoLoyalty_to_loyaltyNewFragment;
    }

    @Override
    public final String toString() {
        // The actionId shown is a fixed literal in the string, not read from getActionId.
        return "ActionSavingNoLoyaltyToLoyaltyNewFragment(actionId=2131362168){comesFromDeepLink=" + isComesFromDeepLink()
                + ", comesFromEnterCode=" + isComesFromEnterCode() + ", comesFromInviteFriends=" + isComesFromInviteFriends() + ", isOpenInHome=" + isOpenInHome()
                + ", isSignUp=" + isSignUp() + "}";
    }
}
