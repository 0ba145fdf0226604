/*
 * Builds the action from the payment methods screen to the consumo screen with two int arguments,
 * mostSelectThisCard and code. The getters fall back to 0 for a missing key and getArguments
 * writes 0 for it, so the Bundle always carries both keys. equals, hashCode and toString use the
 * same getters.
 */
package app.nav.mbway;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class PaymentMethodsToConsumoArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PaymentMethodsToConsumoArgs() {
    }

    /**
     * Neither key is ever put by this class, so on a fresh instance this getter and
     * getMostSelectThisCard return the 0 that getArguments sends.
     */
    public int getCode() {
        return this.arguments.containsKey("code") ? ((Integer) this.arguments.get("code")).intValue() : 0;
    }

    public int getMostSelectThisCard() {
        return this.arguments.containsKey("mostSelectThisCard") ? ((Integer) this.arguments.get("mostSelectThisCard")).intValue() : 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentMethodsToConsumoArgs paymentMethodsToConsumoArgs = (PaymentMethodsToConsumoArgs) obj;
        // Equality needs matching key presence and value for both ints, so two fresh instances are
        // equal.
        if (this.arguments.containsKey("mostSelectThisCard") == paymentMethodsToConsumoArgs.arguments.containsKey("mostSelectThisCard") && getMostSelectThisCard() == paymentMethodsToConsumoArgs.getMostSelectThisCard() && this.arguments.containsKey("code") == paymentMethodsToConsumoArgs.arguments.containsKey("code") && getCode() == paymentMethodsToConsumoArgs.getCode()) {
            return true;
        }
        return false;
    }

    public int getActionId() {
        return R.id.action_mediosDePagoFragment_to_consumoFragment;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both keys are written even when the map lacks them, so the destination always finds
        // them.
        if (this.arguments.containsKey("mostSelectThisCard")) {
            bundle.putInt("mostSelectThisCard", ((Integer) this.arguments.get("mostSelectThisCard")).intValue());
        } else {
            bundle.putInt("mostSelectThisCard", 0);
        }
        if (this.arguments.containsKey("code")) {
            bundle.putInt("code", ((Integer) this.arguments.get("code")).intValue());
        } else {
            bundle.putInt("code", 0);
        }
        return bundle;
    }

    public int hashCode() {
        // A fresh instance hashes to (0 + (0 + 31) * 31) * 31 = 29791, plus the action id.
        return ((getCode() + ((getMostSelectThisCard() + 31) * 31)) * 31) + R.id.action_mediosDePagoFragment_to_consumoFragment;
    }

    public String toString() {
        return "ActionMediosDePagoFragmentToConsumoFragment(actionId=" + R.id.action_mediosDePagoFragment_to_consumoFragment + "){mostSelectThisCard=" + getMostSelectThisCard() + ", code=" + getCode() + "}";
    }
}
