/*
 * Navigation action from the MB WAY verification screen to the information screen, carrying one
 * required mode argument. The mode is stored in a map under the key "mode". getArguments turns it
 * into a Bundle entry for the navigation component, while equals and hashCode compare actions by
 * that mode together with the fixed action id.
 */
package app.nav.mbway;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionVerifyMbWayToInformation implements NavDirections {
    public final HashMap values= new HashMap();

    /**
     * A null mode is rejected with IllegalArgumentException, so every constructed action holds a
     * non-null mode.
     */
    public ActionVerifyMbWayToInformation(InformationFragment.Modes modes) {
        if (modes != null) {
            this.values.put("mode", modes);
            return;
        }
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
    }

    public final InformationFragment.Modes getMode() {
        return (InformationFragment.Modes) this.values.get("mode");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionVerifyMbWayToInformation.class != obj.getClass()) {
            return false;
        }
        ActionVerifyMbWayToInformation actionVerifyMbWayToInformation = (ActionVerifyMbWayToInformation) obj;
        // Two actions are equal only if both hold a mode or both lack one, and the modes are
        // equal.
        if (this.values.containsKey("mode") != actionVerifyMbWayToInformation.values.containsKey("mode")) {
            return false;
        }
        return getMode() == null ? actionVerifyMbWayToInformation.getMode() == null : getMode().equals(actionVerifyMbWayToInformation.getMode());
    }

    @Override
    public final int getActionId() {
        return R.id.action_VerifyMBWayFragment_to_InformationFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("mode")) {
            InformationFragment.Modes modes = (InformationFragment.Modes) this.values.get("mode");
            // The storage call is picked from the mode's declared class: Parcelable wins over
            // Serializable, and a class that is neither makes this throw
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(InformationFragment.Modes.class) || modes == null) {
                bundle.putParcelable("mode", Parcelable.class.cast(modes));
            } else if (Serializable.class.isAssignableFrom(InformationFragment.Modes.class)) {
                bundle.putSerializable("mode", Serializable.class.cast(modes));
            } else {
                throw new UnsupportedOperationException(InformationFragment.Modes.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // For a mode whose hashCode is 1, this is (1 + 31) * 31 plus the action id, that is 992
        // plus the id.
        return (((getMode() != null ? getMode().hashCode() : 0) + 31) * 31) + R.id.action_VerifyMBWayFragment_to_InformationFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text of the form
        // ActionVerifyMBWayFragmentToInformationFragment(actionId=<id>){mode=<mode>}.
        sb.append("ActionVerifyMBWayFragmentToInformationFragment");
        sb.append("(");
        sb.append("actionId=");
        sb.append(R.id.action_VerifyMBWayFragment_to_InformationFragment);
        sb.append(")");
        sb.append("{");
        sb.append("mode");
        sb.append("=");
        sb.append(getMode());
        sb.append("}");
        return sb.toString();
    }
}
