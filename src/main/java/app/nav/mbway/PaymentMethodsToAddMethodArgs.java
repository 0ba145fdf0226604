/*
 * Builds the action from the payment methods screen to the add-method screen with two boolean
 * arguments, noCards and hasToFinishOnAddCard. A missing key reads as false in the getters and is
 * written as false by getArguments. equals, hashCode and toString use those same getter values,
 * and hashCode and toString add the action id.
 */
package app.nav.mbway;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class PaymentMethodsToAddMethodArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PaymentMethodsToAddMethodArgs() {
    }

    /**
     * Nothing in this class puts either value, so on a fresh instance both getters read the
     * false that getArguments sends.
     */
    public boolean getHasToFinishOnAddCard() {
        return Boolean.TRUE.equals(this.arguments.get("hasToFinishOnAddCard"));
    }

    /**
     * Boolean.TRUE.equals treats a missing key or a null entry as false instead of throwing.
     */
    public boolean getNoCards() {
        return Boolean.TRUE.equals(this.arguments.get("noCards"));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentMethodsToAddMethodArgs paymentMethodsToAddMethodArgs = (PaymentMethodsToAddMethodArgs) obj;
        // Key presence and value must match for both flags, so two fresh instances are equal.
        if (this.arguments.containsKey("noCards") == paymentMethodsToAddMethodArgs.arguments.containsKey("noCards") && getNoCards() == paymentMethodsToAddMethodArgs.getNoCards() && this.arguments.containsKey("hasToFinishOnAddCard") == paymentMethodsToAddMethodArgs.arguments.containsKey("hasToFinishOnAddCard") && getHasToFinishOnAddCard() == paymentMethodsToAddMethodArgs.getHasToFinishOnAddCard()) {
            return true;
        }
        return false;
    }

    public int getActionId() {
        return R.id.action_mediosDePagoFragment_to_paymentMethodsAddMethodFragment;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both keys are always written, so the destination Bundle has noCards and
        // hasToFinishOnAddCard even when the map is empty.
        if (this.arguments.containsKey("noCards")) {
            bundle.putBoolean("noCards", ((Boolean) this.arguments.get("noCards")).booleanValue());
        } else {
            bundle.putBoolean("noCards", false);
        }
        if (this.arguments.containsKey("hasToFinishOnAddCard")) {
            bundle.putBoolean("hasToFinishOnAddCard", ((Boolean) this.arguments.get("hasToFinishOnAddCard")).booleanValue());
        } else {
            bundle.putBoolean("hasToFinishOnAddCard", false);
        }
        return bundle;
    }

    public int hashCode() {
        // For a fresh instance this is (31 * 31) * 31 plus the action id, that is 29791 plus the
        // action id.
        return ((((31 + (getNoCards() ? 1 : 0)) * 31) + (getHasToFinishOnAddCard() ? 1 : 0)) * 31) + R.id.action_mediosDePagoFragment_to_paymentMethodsAddMethodFragment;
    }

    public String toString() {
        return "ActionMediosDePagoFragmentToPaymentMethodsAddMethodFragment(actionId=" + R.id.action_mediosDePagoFragment_to_paymentMethodsAddMethodFragment + "){noCards=" + getNoCards() + ", hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + "}";
    }
}
