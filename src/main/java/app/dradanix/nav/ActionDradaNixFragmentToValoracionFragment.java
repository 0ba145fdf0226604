/*
 * Navigation directions for a second action out of the DradaNix fragment, carrying two string
 * arguments given to the constructor and an optional isCeme flag kept in the same map.
 * getArguments copies the map into a Bundle under the same keys, equals compares key presence and
 * then values one key at a time, and hashCode mixes the three values with the action id so equal
 * instances hash alike.
 */
package app.dradanix.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import java.util.HashMap;

public final class ActionDradaNixFragmentToValoracionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are put even when a value is null, so they are always present and getArguments
     * always writes both strings.
     */
    public ActionDradaNixFragmentToValoracionFragment(String transactionId, String stationId) {
        this.arguments.put("transactionId", transactionId);
        this.arguments.put("stationId", stationId);
    }

    public boolean getIsCeme() {
        // Falls back to false unless isCeme was put into the map, and the constructor
        // never puts it.
        return this.arguments.containsKey("isCeme") && ((Boolean) this.arguments.get("isCeme")).booleanValue();
    }

    public String getStationId() {
        return (String) this.arguments.get("stationId");
    }

    public String getTransactionId() {
        return (String) this.arguments.get("transactionId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionDradaNixFragmentToValoracionFragment actionDradaNixFragmentToValoracionFragment = (ActionDradaNixFragmentToValoracionFragment) obj;
        // Presence is checked before the value, since a missing key and a key holding null both
        // read as null through the getter.
        if (this.arguments.containsKey("transactionId") != actionDradaNixFragmentToValoracionFragment.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? actionDradaNixFragmentToValoracionFragment.getTransactionId() != null : !getTransactionId().equals(actionDradaNixFragmentToValoracionFragment.getTransactionId())) {
            return false;
        }
        if (this.arguments.containsKey("stationId") != actionDradaNixFragmentToValoracionFragment.arguments.containsKey("stationId")) {
            return false;
        }
        // Note the form of this test: null against null counts as a match here, so the method goes
        // on to compare isCeme instead of returning false.
        if (getStationId() == null ? actionDradaNixFragmentToValoracionFragment.getStationId() == null : getStationId().equals(actionDradaNixFragmentToValoracionFragment.getStationId())) {
            // This check reaches getIsCeme, which falls back to false for two instances built
            // only by the constructor.
            return this.arguments.containsKey("isCeme") == actionDradaNixFragmentToValoracionFragment.arguments.containsKey("isCeme") && getIsCeme() == actionDradaNixFragmentToValoracionFragment.getIsCeme();
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_dradaNixFragment_to_valoracionFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Bundle.putString accepts null, so a null id from the constructor reaches the Bundle as a
        // null string.
        if (this.arguments.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) this.arguments.get("transactionId"));
        }
        if (this.arguments.containsKey("stationId")) {
            bundle.putString("stationId", (String) this.arguments.get("stationId"));
        }
        if (this.arguments.containsKey("isCeme")) {
            bundle.putBoolean("isCeme", ((Boolean) this.arguments.get("isCeme")).booleanValue());
        } else {
            // isCeme is always written, defaulting to false, unlike the strings, which are written
            // only when their keys exist.
            bundle.putBoolean("isCeme", false);
        }
        return bundle;
    }

    public int hashCode() {
        // Calls getIsCeme, which yields false for an instance that has no isCeme.
        return (((((((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (getIsCeme() ? 1 : 0)) * 31) + getActionId();
    }

    public String toString() {
        // Calls getIsCeme too, which yields false when isCeme is absent.
        return "ActionDradaNixFragmentToValoracionFragment(actionId=" + getActionId() + "){transactionId=" + getTransactionId() + ", stationId=" + getStationId() + ", isCeme=" + getIsCeme() + "}";
    }
}
