/*
 * Builds the navigation arguments for the action to the web-view destination, carrying an html
 * string and an optional isBase64 flag. The constructor always stores html, even when it is null.
 * setBase64 adds the flag afterwards. getArguments writes isBase64 only once it has been set, so
 * the receiver sees no such key until then. equals and hashCode look only at html and the action
 * id, so two instances that differ only in isBase64 compare equal.
 */
package app.recharge.args;

import android.os.Bundle;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ActionToLoadSibsAuthWebViewArgs implements NavDirections {
    public final HashMap values;

    public ActionToLoadSibsAuthWebViewArgs(String str) {
        this.values = new HashMap();
        this.values.put("html", str);
    }

    public boolean isBase64() {
        // Boolean.TRUE.equals treats a missing key (null) as false without unboxing.
        return Boolean.TRUE.equals(this.values.get("isBase64"));
    }

    public void setBase64(boolean isBase64) {
        // Autoboxed to Boolean. After this call containsKey("isBase64") is true, which changes
        // what getArguments writes.
        this.values.put("isBase64", isBase64);
    }

    public String getHtml() {
        return (String) this.values.get("html");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionToLoadSibsAuthWebViewArgs.class == obj.getClass()) {
            ActionToLoadSibsAuthWebViewArgs ActionToLoadSibsAuthWebViewArgs = (ActionToLoadSibsAuthWebViewArgs) obj;
            if (this.values.containsKey("html") != ActionToLoadSibsAuthWebViewArgs.values.containsKey("html")) {
                return false;
            }
            return getHtml() != null ? getHtml().equals(ActionToLoadSibsAuthWebViewArgs.getHtml()) : ActionToLoadSibsAuthWebViewArgs.getHtml() == null;
        }
        return false;
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.action_fichaPuntoFragment_to_loadSibsAuthWebViewFragment;
    }

    @Override // navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("html")) {
            bundle.putString("html", (String) this.values.get("html"));
        }
        if (this.values.containsKey("isBase64")) {
            // The key is known to be present here, so the getter returns exactly the stored flag.
            bundle.putBoolean("isBase64", isBase64());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Combines the html hash (0 when html is null) with the action id through
        // CoordinateFormatter.combine. The isBase64 flag does not contribute, which matches
        // equals.
        return CoordinateFormatter.combine(31, getHtml() != null ? getHtml().hashCode() : 0, 31, R.id.action_fichaPuntoFragment_to_loadSibsAuthWebViewFragment);
    }

    @Override
    public String toString() {
        return "ActionFichaPuntoFragmentToLoadSibsAuthWebViewFragment(actionId=" + getActionId() + "){html=" + getHtml() + "}";
    }
}
