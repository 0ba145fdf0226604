/*
 * Navigation directions from the add-method screen to the information screen, carrying a required
 * InformationFragment.Modes value. The constructor rejects null, so a new action always holds a
 * mode. getArguments chooses Parcelable or Serializable storage by testing the Modes class itself
 * at run time. equals and hashCode compare the mode together with its presence.
 */
package app.nav.mbway;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

public final class ToInformationAction implements NavDirections {
    public final HashMap arguments;

    public ToInformationAction(InformationFragment.Modes modes) {
        this.arguments = new HashMap();
        // A null mode throws IllegalArgumentException before the action exists.
        if (modes != null) {
            this.arguments.put("mode", modes);
        } else {
            throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap argguments = this.arguments;
        if (argguments.containsKey("mode")) {
            InformationFragment.Modes mode = (InformationFragment.Modes) argguments.get("mode");
            // The check is on the class, not the value. A null mode also takes this branch,
            // because Parcelable.class.cast(null) is legal and stores null.
            if (Parcelable.class.isAssignableFrom(InformationFragment.Modes.class) || mode == null) {
                bundle.putParcelable("mode", Parcelable.class.cast(mode));
            } else if (Serializable.class.isAssignableFrom(InformationFragment.Modes.class)) {
                bundle.putSerializable("mode", Serializable.class.cast(mode));
            } else {
                // Reached only if Modes is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(InformationFragment.Modes.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentMethodsAddMethodFragment_to_informationFragment;
    }

    public final InformationFragment.Modes getMode() {
        return (InformationFragment.Modes) this.arguments.get("mode");
    }

    @Override
    public int hashCode() {
        // Mixes 31, the mode's hashCode (0 when null) and the action id through combineHash.
        return CoordinateFormatter.combineHash(31, this.getMode() != null ? this.getMode().hashCode() : 0, 31, R.id.action_paymentMethodsAddMethodFragment_to_informationFragment);
    }

    @Override
    public String toString() {
        return "ActionPaymentMethodsAddMethodFragmentToInformationFragment(actionId=2131362094){mode=" + this.getMode() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ToInformationAction.class == cls) {
                ToInformationAction action = (ToInformationAction) obj;
                HashMap map = this.arguments;
                boolean partFile = map.containsKey("mode");
                HashMap arguments = ((ToInformationAction) obj).arguments;
                // Presence is compared before the null-safe equals on the modes.
                if (partFile != arguments.containsKey("mode")) {
                    return false;
                } else if (this.getMode() != null ? !this.getMode().equals(action.getMode()) : action.getMode() != null) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
