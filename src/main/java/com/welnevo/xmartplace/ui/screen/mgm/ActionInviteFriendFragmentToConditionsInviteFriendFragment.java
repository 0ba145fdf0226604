/*
 * Carries a deep-link URL and a code string into a navigation action named by a fixed resource id.
 * The constructor puts both strings into the map, and getArguments copies them into a Bundle as
 * strings. The getters, equals, hashCode and toString read that same map back. No defaults are
 * filled in: a key missing from the map is also missing from the bundle.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionInviteFriendFragmentToConditionsInviteFriendFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionInviteFriendFragmentToConditionsInviteFriendFragment(String deeplinkUrl, String mgmCode) {
        // Both keys are stored even when the values are null. containsKey therefore stays true,
        // and getArguments writes a null string instead of skipping the key.
        this.arguments.put("deeplinkUrl", deeplinkUrl);
        this.arguments.put("mgmCode", mgmCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only keys present in the map are copied. Because the constructor puts both, a key is
        // skipped only if other code removes it from the public map.
        if (arguments.containsKey("deeplinkUrl")) {
            String deeplinkUrl = (String) arguments.get("deeplinkUrl");
            __result.putString("deeplinkUrl", deeplinkUrl);
        }
        if (arguments.containsKey("mgmCode")) {
            String mgmCode = (String) arguments.get("mgmCode");
            __result.putString("mgmCode", mgmCode);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_inviteFriendFragment_to_conditionsInviteFriendFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getDeeplinkUrl() {
        // Returns null both for a stored null and for a removed key.
        return (String) arguments.get("deeplinkUrl");
    }

    @SuppressWarnings("unchecked")
    public final String getMgmCode() {
        return (String) arguments.get("mgmCode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionInviteFriendFragmentToConditionsInviteFriendFragment that = (ActionInviteFriendFragmentToConditionsInviteFriendFragment) object;
        // Presence is checked first, so an instance holding null under a key differs from one that
        // lacks the key, though both getters return null.
        if (arguments.containsKey("deeplinkUrl") != that.arguments.containsKey("deeplinkUrl")) {
            return false;
        }
        if (getDeeplinkUrl() != null ? !getDeeplinkUrl().equals(that.getDeeplinkUrl()) : that.getDeeplinkUrl() != null) {
            return false;
        }
        if (arguments.containsKey("mgmCode") != that.arguments.containsKey("mgmCode")) {
            return false;
        }
        if (getMgmCode() != null ? !getMgmCode().equals(that.getMgmCode()) : that.getMgmCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With both strings null the steps give 31 and 961, then 29791 plus the action id. Strings
        // with equal content hash the same, because String.hashCode depends only on the
        // characters.
        result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
        result = 31 * result + (getMgmCode() != null ? getMgmCode().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionInviteFriendFragmentToConditionsInviteFriendFragment(actionId=" + getActionId() + "){"
                + "deeplinkUrl=" + getDeeplinkUrl()
                + ", mgmCode=" + getMgmCode()
                + "}";
    }
}
