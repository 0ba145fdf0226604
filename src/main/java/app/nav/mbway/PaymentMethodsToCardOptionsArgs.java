/*
 * Builds the action from the payment methods screen to the card options screen. It carries a
 * non-null PayMethod card and a code that the constructor fixes at 3312. getArguments writes the
 * card as Parcelable or Serializable, depending on what PayMethod implements, and adds the code.
 * equals, hashCode and toString read the same two map entries.
 */
package app.nav.mbway;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.user.PayMethod;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class PaymentMethodsToCardOptionsArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PaymentMethodsToCardOptionsArgs(PayMethod payMethod) {
        if (payMethod == null) {
            throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("card", payMethod);
        // The code is not a constructor parameter; every instance carries 3312, so getCode never
        // unboxes a missing entry.
        this.arguments.put("code", 3312);
    }

    public PayMethod getCard() {
        return (PayMethod) this.arguments.get("card");
    }

    public int getCode() {
        return ((Integer) this.arguments.get("code")).intValue();
    }

    public boolean equals(Object obj) {
        // z starts true and is cleared only by the final code check; the earlier card checks
        // return false directly.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentMethodsToCardOptionsArgs paymentMethodsToCardOptionsArgs = (PaymentMethodsToCardOptionsArgs) obj;
        if (this.arguments.containsKey("card") != paymentMethodsToCardOptionsArgs.arguments.containsKey("card")) {
            return false;
        }
        if (getCard() != null) {
            if (!getCard().equals(paymentMethodsToCardOptionsArgs.getCard())) {
                return false;
            }
        } else if (paymentMethodsToCardOptionsArgs.getCard() != null) {
            return false;
        }
        if (this.arguments.containsKey("code") != paymentMethodsToCardOptionsArgs.arguments.containsKey("code") || getCode() != paymentMethodsToCardOptionsArgs.getCode()) {
            z = false;
        }
        return z;
    }

    public int getActionId() {
        return R.id.action_mediosDePagoFragment_to_opcionesTarjetaFragment;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("card")) {
            PayMethod payMethod = (PayMethod) this.arguments.get("card");
            // Non-null values that are not Parcelable must be stored as Serializable
            if (!Parcelable.class.isAssignableFrom(PayMethod.class) && payMethod != null) {
                if (!Serializable.class.isAssignableFrom(PayMethod.class)) {
                    // Reached only when PayMethod implements neither interface; the action then
                    // throws this exception instead of building a Bundle.
                    throw new UnsupportedOperationException(PayMethod.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("card", Serializable.class.cast(payMethod));
            } else {
                // Also taken for a null value, since Parcelable.class.cast(null) returns null; the
                // constructor keeps the card non-null, so that case does not occur here.
                bundle.putParcelable("card", Parcelable.class.cast(payMethod));
            }
        }
        if (this.arguments.containsKey("code")) {
            bundle.putInt("code", ((Integer) this.arguments.get("code")).intValue());
        }
        return bundle;
    }

    public int hashCode() {
        int hashCode = ((getCard() != null ? getCard().hashCode() : 0) + 31) * 31;
        // With a card hash of 1 this gives ((1 + 31) * 31 + 3312) * 31 = 133424, plus the action
        // id.
        return ((getCode() + hashCode) * 31) + R.id.action_mediosDePagoFragment_to_opcionesTarjetaFragment;
    }

    public String toString() {
        return "ActionMediosDePagoFragmentToOpcionesTarjetaFragment(actionId=" + R.id.action_mediosDePagoFragment_to_opcionesTarjetaFragment + "){card=" + getCard() + ", code=" + getCode() + "}";
    }
}
