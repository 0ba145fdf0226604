/*
 * Navigation directions for one fixed action with four boolean arguments in a public map. Only
 * comesFromInviteFriends has a setter; the other three must be put into the map directly. Getters
 * read absent keys as false, and getArguments writes false for them. equals compares presence as
 * well as value for each key, plus the action id, while hashCode uses only the values.
 */
package app.home;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToInviteFriendAction implements NavDirections {
    /**
     * Boxed values keyed by argument name; a present entry must be a non-null Boolean, or the
     * casts in getArguments throw.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_profileFragment_to_inviteFriendFragment; // action_profileFragment_to_inviteFriendFragment
    }

    public final boolean getComesFromDeepLink() {
        // Each getter reads a missing key as false, as getArguments sends it.
        return Boolean.TRUE.equals(arguments.get("comesFromDeepLink"));
    }

    public final boolean getComesFromEnterCode() {
        return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
    }

    /**
     * The annotation covers the put into the raw map; the argument is autoboxed to Boolean.
     */
    @SuppressWarnings("unchecked")
    public void setComesFromInviteFriends(boolean comesFromInviteFriends) {
        // Setting false still adds the key. That changes equals against an instance without the
        // key, even though the getter reads the same.
        arguments.put("comesFromInviteFriends", comesFromInviteFriends);
    }

    public final boolean getComesFromInviteFriends() {
        return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
    }

    public final boolean getRegisterLoyalty() {
        return Boolean.TRUE.equals(arguments.get("registerLoyalty"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ToInviteFriendAction that = (ToInviteFriendAction) obj;
        // Each key is checked for presence before value, in the same order the Bundle is built.
        if (arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) return false;
        if (getComesFromDeepLink() != that.getComesFromDeepLink()) return false;
        if (arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) return false;
        if (getComesFromEnterCode() != that.getComesFromEnterCode()) return false;
        if (arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) return false;
        if (getComesFromInviteFriends() != that.getComesFromInviteFriends()) return false;
        if (arguments.containsKey("registerLoyalty") != that.arguments.containsKey("registerLoyalty")) return false;
        return getRegisterLoyalty() == that.getRegisterLoyalty() && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example with only registerLoyalty true: 31, then 961, then 29791, then 29791 * 31 + 1 =
        // 923522, then 923522 * 31 = 28629182 plus the action id.
        result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (getRegisterLoyalty() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Every key is written, with false for an absent one, so the receiver always sees four
        // booleans.
        if (arguments.containsKey("comesFromDeepLink")) {
            // Unboxing cast: a null value stored under the key throws here.
            boolean comesFromDeepLink = (boolean) arguments.get("comesFromDeepLink");
            result.putBoolean("comesFromDeepLink", comesFromDeepLink);
        } else {
            result.putBoolean("comesFromDeepLink", false);
        }
        if (arguments.containsKey("comesFromEnterCode")) {
            boolean comesFromEnterCode = (boolean) arguments.get("comesFromEnterCode");
            result.putBoolean("comesFromEnterCode", comesFromEnterCode);
        } else {
            result.putBoolean("comesFromEnterCode", false);
        }
        if (arguments.containsKey("comesFromInviteFriends")) {
            boolean comesFromInviteFriends = (boolean) arguments.get("comesFromInviteFriends");
            result.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
        } else {
            result.putBoolean("comesFromInviteFriends", false);
        }
        if (arguments.containsKey("registerLoyalty")) {
            boolean registerLoyalty = (boolean) arguments.get("registerLoyalty");
            result.putBoolean("registerLoyalty", registerLoyalty);
        } else {
            result.putBoolean("registerLoyalty", false);
        }
        return result;
    }

    @Override
    public String toString() {
        // Values are read through the getters, so absent keys print as false.
        return "ActionProfileFragmentToInviteFriendFragment(actionId=2131362106){" +
                "comesFromDeepLink=" + getComesFromDeepLink() +
                ", comesFromEnterCode=" + getComesFromEnterCode() +
                ", comesFromInviteFriends=" + getComesFromInviteFriends() +
                ", registerLoyalty=" + getRegisterLoyalty() +
                "}";
    }
}
