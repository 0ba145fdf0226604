/*
 * Navigation directions object for the action
 * R.id.action_congratulationsGowFragment_to_inviteFriendFragment with four optional boolean flags:
 * comesFromDeepLink, comesFromEnterCode, comesFromInviteFriends and registerLoyalty. The
 * constructor leaves the arguments map empty and the class has no setters, so each getter reads
 * false until a Boolean is put into the public map. getArguments always emits all four keys,
 * defaulting absent ones to false, while equals also distinguishes an absent key from one stored
 * as false. hashCode folds the four flags in declaration order and then the action id.
 */
package app.navigation.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class CongratulationsToInviteFriendArgs implements NavDirections {
    public final HashMap arguments;

    public CongratulationsToInviteFriendArgs() {
        this.arguments = new HashMap();
    }

    public boolean getComesFromDeepLink() {
        // Each getter returns true only for a stored Boolean.TRUE; a missing key, null or any
        // other object yields false.
        return Boolean.TRUE.equals(this.arguments.get("comesFromDeepLink"));
    }

    public boolean getComesFromEnterCode() {
        return Boolean.TRUE.equals(this.arguments.get("comesFromEnterCode"));
    }

    public boolean getComesFromInviteFriends() {
        return Boolean.TRUE.equals(this.arguments.get("comesFromInviteFriends"));
    }

    public boolean getRegisterLoyalty() {
        return Boolean.TRUE.equals(this.arguments.get("registerLoyalty"));
    }

    @Override
    public boolean equals(Object object) {
        boolean equal;
        if (this == object) {
            equal = true;
        } else if (object != null && this.getClass() == object.getClass()) {
            CongratulationsToInviteFriendArgs that = (CongratulationsToInviteFriendArgs) object;
            // Each flag is checked in two steps, key presence and then value, and the first
            // mismatch returns false.
            if (this.arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
                return false;
            }

            if (this.getComesFromDeepLink() != that.getComesFromDeepLink()) {
                return false;
            }

            if (this.arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) {
                return false;
            }

            if (this.getComesFromEnterCode() != that.getComesFromEnterCode()) {
                return false;
            }

            if (this.arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) {
                return false;
            }

            if (this.getComesFromInviteFriends() != that.getComesFromInviteFriends()) {
                return false;
            }

            if (this.arguments.containsKey("registerLoyalty") != that.arguments.containsKey("registerLoyalty")) {
                return false;
            }

            if (this.getRegisterLoyalty() != that.getRegisterLoyalty()) {
                return false;
            }

            equal = true;
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int getActionId() {
        return R.id.action_congratulationsGowFragment_to_inviteFriendFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // One local is reused for all four flags; each branch overwrites it before writing, so no
        // value carries over between keys.
        boolean comesFromDeepLink;
        if (this.arguments.containsKey("comesFromDeepLink")) {
            // Unboxing a stored null throws NullPointerException here.
            comesFromDeepLink = (Boolean) this.arguments.get("comesFromDeepLink");
            bundle.putBoolean("comesFromDeepLink", comesFromDeepLink);
        } else {
            bundle.putBoolean("comesFromDeepLink", false);
        }

        if (this.arguments.containsKey("comesFromEnterCode")) {
            comesFromDeepLink = (Boolean) this.arguments.get("comesFromEnterCode");
            bundle.putBoolean("comesFromEnterCode", comesFromDeepLink);
        } else {
            bundle.putBoolean("comesFromEnterCode", false);
        }

        if (this.arguments.containsKey("comesFromInviteFriends")) {
            comesFromDeepLink = (Boolean) this.arguments.get("comesFromInviteFriends");
            bundle.putBoolean("comesFromInviteFriends", comesFromDeepLink);
        } else {
            bundle.putBoolean("comesFromInviteFriends", false);
        }

        if (this.arguments.containsKey("registerLoyalty")) {
            comesFromDeepLink = (Boolean) this.arguments.get("registerLoyalty");
            bundle.putBoolean("registerLoyalty", comesFromDeepLink);
        } else {
            bundle.putBoolean("registerLoyalty", false);
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with only comesFromDeepLink true the running result goes 32, 992, 30752, 953312
        // and ends at 29552672 + id; int overflow simply wraps.
        result = 31 * result + (this.getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + (this.getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (this.getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (this.getRegisterLoyalty() ? 1 : 0);
        result = 31 * result + R.id.action_congratulationsGowFragment_to_inviteFriendFragment;
        return result;
    }

    @Override
    public String toString() {
        // Prints the getter values, so absent flags show as false.
        return "ActionCongratulationsGowFragmentToInviteFriendFragment(actionId=" + R.id.action_congratulationsGowFragment_to_inviteFriendFragment + "){comesFromDeepLink=" + this.getComesFromDeepLink() + ", comesFromEnterCode=" + this.getComesFromEnterCode() + ", comesFromInviteFriends=" + this.getComesFromInviteFriends() + ", registerLoyalty=" + this.getRegisterLoyalty() + "}";
    }
}
