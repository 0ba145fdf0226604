/*
 * Navigation action that carries one ChargePointsFilteredUiModel under "filteredChargePoints".
 * getActionId returns a fixed action id. getArguments turns the map entry into a Bundle, choosing
 * Parcelable or Serializable storage from the model class. equals, hashCode and toString read the
 * same entry, and hashCode also folds in the action id.
 */
package app.map.filter;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.ChargePointsFilteredUiModel;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;

import androidx.navigation.NavDirections;

public final class ChargePointsFilteredAction implements NavDirections {
    /**
     * Empty until a caller puts "filteredChargePoints". With no entry, getArguments still writes
     * the key with a null value.
     */
    public final HashMap arguments = new HashMap();

    public final ChargePointsFilteredUiModel getFilteredChargePoints() {
        return (ChargePointsFilteredUiModel) this.arguments.get("filteredChargePoints");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass, so only exact ChargePointsFilteredAction instances can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChargePointsFilteredAction actionChargeFilterFragmentToCargadorCercanoFragment = (ChargePointsFilteredAction) obj;
        if (arguments.containsKey("filteredChargePoints") != actionChargeFilterFragmentToCargadorCercanoFragment.arguments.containsKey("filteredChargePoints")) {
            return false;
        }
        return getFilteredChargePoints() == null ? actionChargeFilterFragmentToCargadorCercanoFragment.getFilteredChargePoints() == null : getFilteredChargePoints().equals(actionChargeFilterFragmentToCargadorCercanoFragment.getFilteredChargePoints());
    }

    public final int getActionId() {
        return R.id.action_chargeFilterFragment_to_cargadorCercanoFragment;
    }

    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("filteredChargePoints")) {
            ChargePointsFilteredUiModel model = (ChargePointsFilteredUiModel) arguments.get("filteredChargePoints");
            // Parcelable storage wins. The Serializable branch runs only for a non-null model
            // whose class is not Parcelable. A null model goes to putParcelable, where casting
            // null yields null.
            if (!Parcelable.class.isAssignableFrom(ChargePointsFilteredUiModel.class) && model != null) {
                if (Serializable.class.isAssignableFrom(ChargePointsFilteredUiModel.class)) {
                    bundle.putSerializable("filteredChargePoints", Serializable.class.cast(model));
                } else {
                    // Reached only when the value is non-null and the model class implements
                    // neither interface.
                    throw new UnsupportedOperationException(ChargePointsFilteredUiModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("filteredChargePoints", Parcelable.class.cast(model));
            }
        } else {
            bundle.putSerializable("filteredChargePoints", null);
        }
        return bundle;
    }

    public final int hashCode() {
        // Passes 31, the model hash (0 when null), 31 and the action id to combineHash.
        return CoordinateFormatter.combineHash(31, getFilteredChargePoints() != null ? getFilteredChargePoints().hashCode() : 0, 31, getActionId());
    }

    public final String toString() {
        return "ActionChargeFilterFragmentToCargadorCercanoFragment(actionId=" + getActionId() + "){filteredChargePoints=" + getFilteredChargePoints() + "}";
    }
}
