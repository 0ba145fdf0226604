/*
 * Navigation directions for the global action to perfilNFragment, carrying an int resultCode and a
 * string otpValue. The constructor puts both into the arguments map, and getArguments copies them
 * into a Bundle. equals, hashCode and toString compare or print them through the getters.
 */
package app.di;

import android.os.Bundle;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class PerfilAction implements NavDirections {
    public final HashMap arguments;

    @Override
    public final int getActionId() {
        return R.id.global_action_to_perfilNFragment;
    }

    public PerfilAction(int i, String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("resultCode", Integer.valueOf(i));
        // Unlike amount in LoyaltyMovementsAction, otpValue is not null-checked; a null is stored
        // and later written into the Bundle as null.
        hashMap.put("otpValue", str);
    }

    public final int getResultCode() {
        // Unboxes the stored Integer, which the constructor always puts in.
        return ((Integer) this.arguments.get("resultCode")).intValue();
    }

    public final String getOtpValue() {
        return (String) this.arguments.get("otpValue");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("resultCode")) {
            bundle.putInt("resultCode", ((Integer) this.arguments.get("resultCode")).intValue());
        }
        if (this.arguments.containsKey("otpValue")) {
            bundle.putString("otpValue", (String) this.arguments.get("otpValue"));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PerfilAction.class != obj.getClass()) {
            return false;
        }
        PerfilAction perfilAction = (PerfilAction) obj;
        // The presence of each key and the resultCode value must match before otpValue is
        // compared.
        if (this.arguments.containsKey("resultCode") != perfilAction.arguments.containsKey("resultCode") || getResultCode() != perfilAction.getResultCode() || this.arguments.containsKey("otpValue") != perfilAction.arguments.containsKey("otpValue")) {
            return false;
        }
        return getOtpValue() != null ? getOtpValue().equals(perfilAction.getOtpValue()) : perfilAction.getOtpValue() == null;
    }

    @Override
    public final int hashCode() {
        // For resultCode 2 the seed is (2 + 31) * 31 = 1023; combineHash then mixes in the
        // otpValue hash (0 when null) and the action id.
        return CoordinateFormatter.combineHash((getResultCode() + 31) * 31, getOtpValue() != null ? getOtpValue().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "GlobalActionToPerfilNFragment(actionId=" + getActionId() + "){resultCode=" + getResultCode() + ", otpValue=" + getOtpValue() + "}";
    }
}
