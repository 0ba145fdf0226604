/*
 * Describes the navigation from the refuel station screen to the SIBS authorization web view
 * screen, carrying one html string argument. The constructor always fills the map, and
 * getArguments copies the markup into the Bundle that the navigation library sends.
 */
package app.refuel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

/**
 * @Role Launches SIBS Web Payment.
 */
public final class ToSibsAuthWebViewAction implements NavDirections {
    public final HashMap values = new HashMap();

    public ToSibsAuthWebViewAction(@NonNull String html) {
        // Kept without a null check. The whole markup lives in the map and is also printed in full
        // by toString.
        values.put("html", html);
    }

    @NonNull
    public String getHtml() {
        return (String) values.get("html");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ToSibsAuthWebViewAction that = (ToSibsAuthWebViewAction) object;
            if (this.values.containsKey("html")
                    != that.values.containsKey("html")) {
                return false;
            }
            return !(getHtml() != null ? !getHtml().equals(that.getHtml()) : that.getHtml() != null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Passes the html hash (0 for null) and the action id to CoordinateFormatter.combine, with
        // two 31 arguments.
        return CoordinateFormatter.combine(31, getHtml() != null ? getHtml().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        return "ActionFichaEstacionFragmentToLoadSibsAuthWebViewFragment(actionId=" + getActionId() + "){" +
                "html=" + getHtml() +
                "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_fichaEstacionFragment_to_loadSibsAuthWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always puts this key, so the html string is written on every navigation.
        if (values.containsKey("html")) {
            __result.putString("html", (String) values.get("html"));
        }
        return __result;
    }
}
