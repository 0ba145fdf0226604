/*
 * Navigation directions from the add-method screen to the add-bank-card screen, with one optional
 * noCards flag. getArguments puts the flag into a new Bundle, using false when it is unset. equals
 * and hashCode cover the flag's value, and equals also covers its presence.
 */
package app.nav.mbway;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToPaymentMethodsAddBankCardAction implements NavDirections {
    public final HashMap arguments;

    public ToPaymentMethodsAddBankCardAction() {
        this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap argguments = this.arguments;
        // Either branch writes noCards, so the destination Bundle never lacks it.
        if (argguments.containsKey("noCards")) {
            bundle.putBoolean("noCards", ((Boolean) argguments.get("noCards")).booleanValue());
        } else {
            bundle.putBoolean("noCards", false);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        // The navigation action's resource id; hashCode also folds it in.
        return R.id.action_paymentMethodsAddMethodFragment_to_paymentMethodsAddBankCard;
    }

    public final boolean getNoCards() {
        // Returns false while noCards is absent, which is the case right after construction.
        Boolean noCards = (Boolean) this.arguments.get("noCards");
        return noCards != null && noCards.booleanValue();
    }

    @Override
    public int hashCode() {
        // Example: an unset flag gives (0 + 31) * 31 + id = 961 + id; true gives 992 + id.
        return (((getNoCards() ? 1 : 0) + 31) * 31) + R.id.action_paymentMethodsAddMethodFragment_to_paymentMethodsAddBankCard;
    }

    @Override
    public String toString() {
        return "ActionPaymentMethodsAddMethodFragmentToPaymentMethodsAddBankCard(actionId=2131362095){noCards=" + getNoCards() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ToPaymentMethodsAddBankCardAction.class == cls) {
                ToPaymentMethodsAddBankCardAction action = (ToPaymentMethodsAddBankCardAction) obj;
                HashMap map = this.arguments;
                boolean partFile = map.containsKey("noCards");
                HashMap arguments = ((ToPaymentMethodsAddBankCardAction) obj).arguments;
                // Differing presence returns false at once, even if both sides read false.
                if (partFile != arguments.containsKey("noCards")) {
                    return false;
                } else {
                    // Here both keys are present or both are absent, and the unboxed flags decide
                    // equality.
                    return this.getNoCards() == action.getNoCards();
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
