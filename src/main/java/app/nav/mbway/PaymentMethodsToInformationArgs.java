/*
 * Builds the action from the payment methods screen to the information screen with one required
 * argument, an InformationFragment.Modes value. The constructor rejects null and stores the value
 * in the map. getArguments writes it to the Bundle as Parcelable or Serializable, according to
 * what Modes implements. equals, hashCode and toString read it back through getMode.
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

public final class PaymentMethodsToInformationArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PaymentMethodsToInformationArgs(InformationFragment.Modes modes) {
        if (modes == null) {
            throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        // The mode is always present afterwards, so getMode returns a non-null value and
        // getArguments always writes the mode key.
        this.arguments.put("mode", modes);
    }

    public InformationFragment.Modes getMode() {
        return (InformationFragment.Modes) this.arguments.get("mode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentMethodsToInformationArgs paymentMethodsToInformationArgs = (PaymentMethodsToInformationArgs) obj;
        // The presence check and the null branch cover the general case; here both sides always
        // hold a non-null mode, so equality comes down to Modes.equals.
        if (this.arguments.containsKey("mode") != paymentMethodsToInformationArgs.arguments.containsKey("mode")) {
            return false;
        }
        if (getMode() == null ? paymentMethodsToInformationArgs.getMode() != null : !getMode().equals(paymentMethodsToInformationArgs.getMode())) {
            return false;
        }
        return true;
    }

    public int getActionId() {
        return R.id.action_mediosDePagoFragment_to_informationFragment;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mode")) {
            InformationFragment.Modes modes = (InformationFragment.Modes) this.arguments.get("mode");
            // Non-null values that are not Parcelable must be stored as Serializable
            if (!Parcelable.class.isAssignableFrom(InformationFragment.Modes.class) && modes != null) {
                if (!Serializable.class.isAssignableFrom(InformationFragment.Modes.class)) {
                    throw new UnsupportedOperationException(InformationFragment.Modes.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("mode", Serializable.class.cast(modes));
            } else {
                bundle.putParcelable("mode", Parcelable.class.cast(modes));
            }
        }
        return bundle;
    }

    public int hashCode() {
        // The mode's hash, or 0 if null, is passed to CoordinateFormatter.combine together with
        // 31, another 31 and the action id.
        return CoordinateFormatter.combine(31, getMode() != null ? getMode().hashCode() : 0, 31, R.id.action_mediosDePagoFragment_to_informationFragment);
    }

    public String toString() {
        // The text shows the action id and the mode, the same two values that hashCode uses.
        return "ActionMediosDePagoFragmentToInformationFragment(actionId=" + R.id.action_mediosDePagoFragment_to_informationFragment + "){mode=" + getMode() + "}";
    }
}
