/*
 * Navigation action that carries one ChargePointFilterUiModel, which may be null, under the
 * "filter" key of values. getArguments turns that map entry into a Bundle for the navigation
 * library. equals, hashCode and toString read the entry back through getFilter, so two actions
 * holding equal filters are equal.
 */
package app.charger;

import android.os.Bundle;
import android.os.Parcelable;

import checksum.CoordinateFormatter;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.ChargePointFilterUiModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionToChargeFilterFragment implements NavDirections {

    public final HashMap values;

    /**
     * No null check is made here, unlike the station actions, so a null filter is stored and the
     * key is still present.
     */
    public ActionToChargeFilterFragment(ChargePointFilterUiModel chargePointFilterUiModel) {
        this.values = new HashMap();
        this.values.put("filter", chargePointFilterUiModel);
    }

    
    public final ChargePointFilterUiModel getFilter() {
        return (ChargePointFilterUiModel) this.values.get("filter");
    }

    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionToChargeFilterFragment.class != object.getClass()) {
            return false;
        }
        ActionToChargeFilterFragment actionToChargeFilterFragment = (ActionToChargeFilterFragment) object;
        // The constructor always adds the key, so this check only matters if the public values map
        // is changed afterwards.
        if (this.values.containsKey("filter") != actionToChargeFilterFragment.values.containsKey("filter")) {
            return false;
        }

        return getFilter() == null ? actionToChargeFilterFragment.getFilter() == null : getFilter().equals(actionToChargeFilterFragment.getFilter());
    }

    
    @Override
    public final int getActionId() {
        return R.id.action_cargadorCercanoFragment_to_chargeFilterFragment;
    }

    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("filter")) {
            ChargePointFilterUiModel chargePointFilterUiModel = (ChargePointFilterUiModel) values.get("filter");
            // The class checks give the same answer for every call, so only null changes the
            // branch. A null filter or a Parcelable type goes through putParcelable. Otherwise a
            // Serializable type goes through putSerializable, and any other type throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(ChargePointFilterUiModel.class) && chargePointFilterUiModel != null) {
                if (Serializable.class.isAssignableFrom(ChargePointFilterUiModel.class)) {
                    bundle.putSerializable("filter", Serializable.class.cast(chargePointFilterUiModel));
                } else
                    throw new UnsupportedOperationException(ChargePointFilterUiModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                bundle.putParcelable("filter", Parcelable.class.cast(chargePointFilterUiModel));
            }
        }
        return bundle;
    }

    
    @Override
    public final int hashCode() {
        // A null filter contributes 0, so two actions with null filters still give equal hash
        // codes.
        return CoordinateFormatter.combine(31, getFilter() != null ? getFilter().hashCode() : 0, 31, R.id.action_cargadorCercanoFragment_to_chargeFilterFragment);
    }

    
    @Override
    public final String toString() {
        return "ActionCargadorCercanoFragmentToChargeFilterFragment(actionId=" + R.id.action_cargadorCercanoFragment_to_chargeFilterFragment + "){filter=" + getFilter() + "}";
    }
}
