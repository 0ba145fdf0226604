/*
 * Represents the navigation action
 * R.id.action_rfidAddPaymentMethodFragment_to_paymentMethodsAddMethodFragment, with two optional
 * boolean flags, hasToFinishOnAddCard and noCards. The constructor stores nothing. Both getters
 * and getArguments therefore report false unless entries are put into the public arguments map.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import java.util.HashMap;

public final class AddCardNavAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public AddCardNavAction() {
    }

    @NonNull
    public boolean getHasToFinishOnAddCard() {
        // Boolean.TRUE.equals yields false both for a missing key and for a null value, so this
        // getter never throws on an absent entry.
        return Boolean.TRUE.equals(this.arguments.get("hasToFinishOnAddCard"));
    }

    @NonNull
    public boolean getNoCards() {
        return Boolean.TRUE.equals(this.arguments.get("noCards"));
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A present key has its stored Boolean unboxed, and a missing key becomes false, so the
        // Bundle always holds both flags.
        if (this.arguments.containsKey("hasToFinishOnAddCard")) {
            __result.putBoolean("hasToFinishOnAddCard", ((Boolean) this.arguments.get("hasToFinishOnAddCard")).booleanValue());
        } else {
            __result.putBoolean("hasToFinishOnAddCard", false);
        }
        if (this.arguments.containsKey("noCards")) {
            __result.putBoolean("noCards", ((Boolean) this.arguments.get("noCards")).booleanValue());
        } else {
            __result.putBoolean("noCards", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_rfidAddPaymentMethodFragment_to_paymentMethodsAddMethodFragment;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddCardNavAction that = (AddCardNavAction) object;
        // Equality needs matching key presence and matching values for both flags. An explicit
        // false entry therefore differs from an absent one, even though both getters return false.
        return this.arguments.containsKey("hasToFinishOnAddCard") == that.arguments.containsKey("hasToFinishOnAddCard") && getHasToFinishOnAddCard() == that.getHasToFinishOnAddCard() && this.arguments.containsKey("noCards") == that.arguments.containsKey("noCards") && getNoCards() == that.getNoCards();
    }

    public int hashCode() {
        int i = 1;
        // Both flags false give 961*31 = 29791 plus the action id. hasToFinishOnAddCard alone
        // gives 992*31 = 30752, and noCards alone gives 962*31 = 29822.
        int result = ((getHasToFinishOnAddCard() ? 1 : 0) + 31) * 31;
        if (!getNoCards()) {
            i = 0;
        }
        return ((result + i) * 31) + getActionId();
    }

    public String toString() {
        return "ActionRfidAddPaymentMethodFragmentToPaymentMethodsAddMethodFragment(actionId=" + getActionId() + "){hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + ", noCards=" + getNoCards() + "}";
    }
}
