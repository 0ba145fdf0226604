/*
 * Navigation directions for one fixed action id, carrying three arguments: two booleans and an
 * OpenSource value, held in a public name-to-value map. The getters read that map directly. equals
 * compares both the presence and the value of each key, plus the action id. getArguments turns the
 * map into a Bundle and writes a default for any key left out. Nothing in the class adds entries,
 * so callers fill the map before the directions are used.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToBecomeToGowAction implements NavDirections {
    /**
     * Raw map from argument name to boxed value; a boolean entry must hold a non-null Boolean, or
     * the casts in getArguments fail.
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        // Constant for every instance, so in equals and hashCode it never tells two instances
        // apart.
        return R.id.action_profileFragment_to_becomeToGowFragment; // action_profileFragment_to_becomeToGowFragment
    }

    public ToBecomeToGowAction() {
        this.arguments = new HashMap();
    }

    public final boolean getComesFromEnterCode() {
        // A missing argument reads as false, as getArguments sends it.
        return Boolean.TRUE.equals(this.arguments.get("comesFromEnterCode"));
    }

    public final boolean getComesFromInviteFriends() {
        return Boolean.TRUE.equals(this.arguments.get("comesFromInviteFriends"));
    }

    /**
     * Returns null when the key is absent, while getArguments sends OPENED_FROM_HOME in that case.
     */
    public final BecomeToGowFragment.OpenSource getOpenSource() {
        return (BecomeToGowFragment.OpenSource) this.arguments.get("openSource");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ToBecomeToGowAction that = (ToBecomeToGowAction) obj;
        // Presence counts: an explicit false and a missing key read the same through the getter
        // but still make the instances unequal, though their hashes match.
        if (this.arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) return false;
        if (getComesFromEnterCode() != that.getComesFromEnterCode()) return false;
        if (this.arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) return false;
        if (getComesFromInviteFriends() != that.getComesFromInviteFriends()) return false;
        if (this.arguments.containsKey("openSource") != that.arguments.containsKey("openSource")) return false;
        // Null-safe comparison: two null values are equal, and a non-null value uses its own
        // equals.
        if (getOpenSource() != null ? !getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() != null)
            return false;
        return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        // Reads every argument; missing ones hash as their default values.
        int result = 1;
        // Example with no entries: 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961, then 961 * 31 + 0 =
        // 29791, then 29791 * 31 = 923521 plus the action id.
        result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Each key is written whether present or not, so the receiver always finds all three.
        if (this.arguments.containsKey("comesFromEnterCode")) {
            // Unboxing cast: a null or non-Boolean value here throws.
            boolean comesFromEnterCode = (boolean) this.arguments.get("comesFromEnterCode");
            result.putBoolean("comesFromEnterCode", comesFromEnterCode);
        } else {
            result.putBoolean("comesFromEnterCode", false);
        }
        if (this.arguments.containsKey("comesFromInviteFriends")) {
            boolean comesFromInviteFriends = (boolean) this.arguments.get("comesFromInviteFriends");
            result.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
        } else {
            result.putBoolean("comesFromInviteFriends", false);
        }
        if (this.arguments.containsKey("openSource")) {
            BecomeToGowFragment.OpenSource openSource = (BecomeToGowFragment.OpenSource) this.arguments.get("openSource");
            // The type test runs first. A null value also takes this branch, so a present null is
            // sent as null rather than replaced by the default.
            if (Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) || openSource == null) {
                result.putParcelable("openSource", Parcelable.class.cast(openSource));
            } else if (Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)) {
                result.putSerializable("openSource", Serializable.class.cast(openSource));
            } else {
                // Thrown only for a non-null value whose type is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(BecomeToGowFragment.OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Absent key: the receiver gets OPENED_FROM_HOME, put as a Serializable.
            result.putSerializable("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_HOME);
        }
        return result;
    }

    @Override
    public String toString() {
        // Values are read through the getters, so absent keys print as false or null.
        return "ActionProfileFragmentToBecomeToGowFragment(actionId=2131362108){" +
                "comesFromEnterCode=" + getComesFromEnterCode() +
                ", comesFromInviteFriends=" + getComesFromInviteFriends() +
                ", openSource=" + getOpenSource() +
                "}";
    }
}
