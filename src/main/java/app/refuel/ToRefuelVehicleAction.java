/*
 * Describes the navigation from the refuel station screen to the vehicle refuel screen, carrying
 * one transaction id. The constructor always fills the map, and getArguments copies that string
 * into the Bundle that the navigation library sends.
 */
package app.refuel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

/**
 * @Role Redirections to {@link RefuelVehicleFragment} from 
 * {@link RefuelStationFragment}.
 */
public final class ToRefuelVehicleAction implements NavDirections {
    public final HashMap values = new HashMap();

    public ToRefuelVehicleAction(@NonNull String transactionId) {
        // Stored as given with no null check, so a null id is kept and later written to the Bundle
        // as null.
        values.put("transactionId", transactionId);
    }

    @NonNull
    public String getTransactionId() {
        return (String) values.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ToRefuelVehicleAction that = (ToRefuelVehicleAction) object;
            if (this.values.containsKey("transactionId")
                    != that.values.containsKey("transactionId")) {
                return false;
            }
            // Key presence is compared first, then the ids, where null counts as equal only to
            // null.
            return !(getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Passes the id's hash (0 for null) and the action id to CoordinateFormatter.combine,
        // along with two 31 arguments.
        return CoordinateFormatter.combine(31, getTransactionId() != null ? getTransactionId().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        return "ActionFichaEstacionFragmentToRepostajeVehiculoFragment(actionId=" + getActionId() + "){" +
                "transactionId=" + getTransactionId() +
                "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_fichaEstacionFragment_to_repostajeVehiculoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Always true for an instance built by the constructor.
        if (values.containsKey("transactionId")) {
            __result.putString("transactionId", (String) values.get("transactionId"));
        }
        return __result;
    }
}
