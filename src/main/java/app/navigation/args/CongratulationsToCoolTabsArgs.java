/*
 * Navigation directions object carrying one required url string to the destination of the action
 * R.id.action_congratulationsGowFragment_to_coolTabsFragment. The constructor rejects null and
 * stores the url in the arguments map, and getArguments copies it into a Bundle under the same
 * key; equals, hashCode and toString all read through getUrl, so two instances compare equal only
 * when their url values match.
 */
package app.navigation.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class CongratulationsToCoolTabsArgs implements NavDirections {
    public final HashMap arguments;

    public CongratulationsToCoolTabsArgs(String url) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Rejecting null here means a freshly built instance always holds a non-null url under the
        // key.
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        } else {
            hashMap.put("url", url);
        }
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && getClass() == object.getClass()) {
                CongratulationsToCoolTabsArgs that = (CongratulationsToCoolTabsArgs) object;
                // Key presence is compared first, so a map missing url differs from one holding it
                // even before the values are checked.
                if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                    return false;
                } else {
                    if (this.getUrl() != null) {
                        return this.getUrl().equals(that.getUrl());
                    } else {
                        return that.getUrl() == null;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_congratulationsGowFragment_to_coolTabsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("url")) {
            String url = (String)this.arguments.get("url");
            bundle.putString("url", url);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: url "a" hashes to 97, giving 31 * (31 + 97) + id = 3968 + id.
        result = 31 * result + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
        result = 31 * result + R.id.action_congratulationsGowFragment_to_coolTabsFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionCongratulationsGowFragmentToCoolTabsFragment(actionId=" + R.id.action_congratulationsGowFragment_to_coolTabsFragment + "){url=" + this.getUrl() + "}";
    }
}
