/*
 * Navigation action identified by R.id.action_repostajeVehiculoFragment_to_valoracionFragment,
 * carrying transactionId, stationId and an isCeme flag in a values map. The constructor sets
 * transactionId and puts an explicit null for stationId; nothing here sets isCeme. getArguments
 * copies the map into a Bundle, and equals, hashCode and toString all read the same map.
 */
package app.refuel.socket;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

public final class RepostajeVehiculoToDirections implements NavDirections {
    public final HashMap values = new HashMap();

    public RepostajeVehiculoToDirections(String str) {
        this.values.put("transactionId", str);
        // stationId gets an explicit null entry so that its key exists; getArguments therefore
        // writes it to the Bundle, and equals sees it as present.
        this.values.put("stationId", null);
    }

    public final boolean isCeme() {
        // Boolean.TRUE.equals makes an absent or null entry read as false.
        return Boolean.TRUE.equals(this.values.get("isCeme"));
    }

    public final String getStationId() {
        return (String) this.values.get("stationId");
    }

    public final String getTransactionId() {
        return (String) this.values.get("transactionId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RepostajeVehiculoToDirections repostajeVehiculoToDirections = (RepostajeVehiculoToDirections) obj;
        // Each key is compared first on presence, then on value, with null equal only to null; any
        // difference returns false.
        if (this.values.containsKey("transactionId") != repostajeVehiculoToDirections.values.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? repostajeVehiculoToDirections.getTransactionId() != null : !getTransactionId().equals(repostajeVehiculoToDirections.getTransactionId())) {
            return false;
        }
        if (this.values.containsKey("stationId") != repostajeVehiculoToDirections.values.containsKey("stationId")) {
            return false;
        }
        if (getStationId() == null ? repostajeVehiculoToDirections.getStationId() == null : getStationId().equals(repostajeVehiculoToDirections.getStationId())) {
            // isCeme must match both in key presence and in its read value, where absent counts as
            // false.
            return this.values.containsKey("isCeme") == repostajeVehiculoToDirections.values.containsKey("isCeme") && isCeme() == repostajeVehiculoToDirections.isCeme();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_repostajeVehiculoFragment_to_valoracionFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are written, except isCeme, which is always written.
        if (this.values.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) this.values.get("transactionId"));
        }
        if (this.values.containsKey("stationId")) {
            bundle.putString("stationId", (String) this.values.get("stationId"));
        }
        if (this.values.containsKey("isCeme")) {
            bundle.putBoolean("isCeme", ((Boolean) this.values.get("isCeme")).booleanValue());
        } else {
            bundle.putBoolean("isCeme", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds transactionId, stationId, isCeme and the action id with multiplier 31. Example
        // with both strings null and isCeme false: 31, then 961, then 29791, then 923521, plus the
        // action id.
        return (((((((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (isCeme() ? 1 : 0)) * 31) + R.id.action_repostajeVehiculoFragment_to_valoracionFragment;
    }

    @Override
    public final String toString() {
        return "ActionRepostajeVehiculoFragmentToValoracionFragment(actionId=2131362142){transactionId=" + getTransactionId() + ", stationId=" + getStationId() + ", isCeme=" + isCeme() + "}";
    }
}
