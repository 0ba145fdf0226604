/*
 * Carries a required url and an optional isBase64 flag for one navigation action and exposes them
 * as a Bundle for the navigation library. getArguments, isBase64 and hashCode treat an absent flag
 * as false, while equals also requires both sides to agree on whether the flag was stored.
 */
package app.recharge.args;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ActionFichaPuntoToWebAuthorizeCardFragment implements NavDirections {
    public final HashMap arguments = new HashMap();
    public ActionFichaPuntoToWebAuthorizeCardFragment(@NonNull String url) {
        this.arguments.put("url", url);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("url")) {
            String url = (String) this.arguments.get("url");
            __result.putString("url", url);
        }
        // No setter here stores isBase64, so this branch runs only after a direct put into the
        // public map.
        if (this.arguments.containsKey("isBase64")) {
            boolean isBase64 = ((Boolean) this.arguments.get("isBase64")).booleanValue();
            __result.putBoolean("isBase64", isBase64);
        } else {
            __result.putBoolean("isBase64", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_fichaPuntoFragment_to_webAutoriceCardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public boolean isBase64() {
        Object isBase64 = this.arguments.get("isBase64");
        // A missing key and a stored null both read as false.
        return isBase64 != null && ((Boolean) isBase64).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionFichaPuntoToWebAuthorizeCardFragment that = (ActionFichaPuntoToWebAuthorizeCardFragment) object;
        if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        // Checked separately from the value, so a stored false is not equal to an absent flag even
        // though isBase64() returns false for both.
        if (this.arguments.containsKey("isBase64") != that.arguments.containsKey("isBase64")) {
            return false;
        }
        if (isBase64() != that.isBase64()) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (isBase64() ? 1 : 0);
        // With url "a" (hash 97) and no flag: 1 becomes 31+97=128, then 31*128+0=3968, and the
        // result is 31*3968=123008 plus the action id.
        return (31 * result) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionFichaPuntoFragmentToWebAutoriceCardFragment(actionId=" + getActionId() + "){url=" + getUrl() + ", isBase64=" + isBase64() + "}";
    }
}
