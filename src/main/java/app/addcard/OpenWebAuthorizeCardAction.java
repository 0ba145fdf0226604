/*
 * Navigation action that opens the card-authorization web screen. It carries a URL and an optional
 * isBase64 flag in a key-value map. The constructor always stores the URL, and setIsBase64 adds
 * the flag. getArguments turns the map into the Bundle that the navigation framework passes to the
 * destination, writing false for the flag when it was never set.
 */
package app.addcard;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class OpenWebAuthorizeCardAction
implements NavDirections {
    public final HashMap values = new HashMap();

    public OpenWebAuthorizeCardAction(String string) {
        this.values.put("url", string);
    }

    public final boolean isBase64() {
        // Not set by the constructor; defaults to false like getArguments().
        Boolean isBase64 = (Boolean)this.values.get("isBase64");
        return isBase64 != null && isBase64;
    }

    /**
     * Returns this so the call can be chained onto the constructor, as in new
     * OpenWebAuthorizeCardAction(url).setIsBase64(true).
     */
    public final OpenWebAuthorizeCardAction setIsBase64(boolean isBase64) {
        this.values.put("isBase64", isBase64);
        return this;
    }

    public final String getUrl() {
        return (String)this.values.get("url");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            OpenWebAuthorizeCardAction that = (OpenWebAuthorizeCardAction)object;
            if (this.values.containsKey("url") != that.values.containsKey("url")) {
                return false;
            }
            if (this.getUrl() != null ? !this.getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            // Presence matters here. An action whose flag was set explicitly to false is not equal
            // to one where the flag was never set, even though both produce the same Bundle and
            // the same hash code.
            if (this.values.containsKey("isBase64") != that.values.containsKey("isBase64")) {
                return false;
            }
            return this.isBase64() == that.isBase64();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_agregarTarjetaFragment_to_webAutoriceCardFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Always true, because the constructor stores the URL key even when the string passed is
        // null; the Bundle then simply holds null under "url".
        if (this.values.containsKey("url")) {
            String string = (String)this.values.get("url");
            bundle.putString("url", string);
        }
        if (this.values.containsKey("isBase64")) {
            boolean bl = (Boolean)this.values.get("isBase64");
            bundle.putBoolean("isBase64", bl);
        } else {
            bundle.putBoolean("isBase64", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The action id is folded in last, so actions with the same values but bound to a
        // different route would hash differently.
        return ((31 + (this.getUrl() != null ? this.getUrl().hashCode() : 0)) * 31 + (this.isBase64() ? 1 : 0)) * 31 + R.id.action_agregarTarjetaFragment_to_webAutoriceCardFragment;
    }

    @Override
    public final String toString() {
        return "ActionAgregarTarjetaFragmentToWebAutoriceCardFragment(actionId=2131361938){url=" + this.getUrl() + ", isBase64=" + this.isBase64() + "}";
    }
}
