/*
 * Describes the navigation from the refuel station screen to the information screen, with one
 * required mode argument. The constructor rejects a null mode, so getMode returns non-null on any
 * instance built here. getArguments packs that mode into the Bundle that the navigation library
 * sends.
 */
package app.refuel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

/**
 * @Role Redirections to {@link InformationFragment} from 
 * {@link RefuelStationFragment}.
 */
public final class ToInformationAction implements NavDirections {

    public final HashMap values = new HashMap();

    public ToInformationAction(@NonNull InformationFragment.Modes mode) {
        // The annotation alone is not checked at run time, so this test throws
        // IllegalArgumentException for null.
        if (mode == null) {
            throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        values.put("mode", mode);
    }

    @NonNull
    public InformationFragment.Modes getMode() {
        return (InformationFragment.Modes) values.get("mode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ToInformationAction that = (ToInformationAction) object;
            if (this.values.containsKey("mode")
                    != that.values.containsKey("mode")) {
                return false;
            }
            return !(getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Passes the mode's hash (0 for null) and the action id to CoordinateFormatter.combine,
        // together with two 31 arguments.
        return CoordinateFormatter.combine(31, getMode() != null ? getMode().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        return "ActionRefuelStationFragmentToInformationFragment(actionId=" + getActionId() + "){" +
                "mode=" + getMode() +
                "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_refuel_station_fragment_to_information_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("mode")) {
            InformationFragment.Modes mode = (InformationFragment.Modes) values.get("mode");
            // A Parcelable mode type is stored with putParcelable. The mode == null test only
            // matters for an instance whose map was changed, because the constructor refuses null.
            if (Parcelable.class.isAssignableFrom(InformationFragment.Modes.class) || mode == null) {
                __result.putParcelable("mode",
                        Parcelable.class.cast(mode));
            } else if (Serializable.class.isAssignableFrom(InformationFragment.Modes.class)) {
                // Java enums are Serializable, so an enum mode type that is not Parcelable is
                // stored here.
                __result.putSerializable("mode", Serializable.class.cast(mode));
            } else {
                // Thrown only for a mode type that is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(
                        InformationFragment.Modes.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }
}
