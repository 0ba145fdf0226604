/*
 * Navigation directions object for the action
 * R.id.action_congratulationsGowFragment_to_homeFragment with one optional comesFromDeepLink flag.
 * Nothing in the class writes that flag, so a fresh instance has an empty arguments map and its
 * Bundle carries comesFromDeepLink=false; any value put into the public map feeds
 * getComesFromDeepLink, equals, hashCode and toString alike.
 */
package app.navigation.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class CongratulationsToHomeArgs implements NavDirections {
    public final HashMap arguments;

    public CongratulationsToHomeArgs() {
        super();
        this.arguments = new HashMap();
    }

    public boolean getComesFromDeepLink() {
        // Reads the stored value; a missing flag reads as false, as in getArguments.
        return Boolean.TRUE.equals(this.arguments.get("comesFromDeepLink"));
    }

    @Override
    public boolean equals(Object object) {
        boolean equal;
        if (this == object) {
            equal = true;
        } else if (object != null && this.getClass() == object.getClass()) {
            CongratulationsToHomeArgs that = (CongratulationsToHomeArgs)object;
            // An instance with the key explicitly set to false is unequal to one without the key,
            // even though both read false and hash the same.
            if (this.arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
                return false;
            }

            if (this.getComesFromDeepLink() != that.getComesFromDeepLink()) {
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
        return R.id.action_congratulationsGowFragment_to_homeFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("comesFromDeepLink")) {
            // Casting to the primitive unboxes the stored Boolean, so a null value under the key
            // throws NullPointerException.
            boolean comesFromDeepLink = (boolean)this.arguments.get("comesFromDeepLink");
            bundle.putBoolean("comesFromDeepLink", comesFromDeepLink);
        } else {
            // A missing flag is still written, so the receiving side always finds the key in the
            // Bundle.
            bundle.putBoolean("comesFromDeepLink", false);
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + R.id.action_congratulationsGowFragment_to_homeFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionCongratulationsGowFragmentToHomeFragment(actionId=" + R.id.action_congratulationsGowFragment_to_homeFragment + "){comesFromDeepLink=" + this.getComesFromDeepLink() + "}";
    }
}
