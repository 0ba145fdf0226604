/*
 * Navigation directions from the add-method screen to the addSibsCardWebViewFragment destination,
 * with one optional noCards flag held in arguments. getArguments copies the flag into a new
 * Bundle, falling back to false. equals and hashCode compare the flag, and equals also compares
 * whether it was set.
 */
package app.nav.mbway;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToAddSibsCardWebViewFragmentAction implements NavDirections {
    public final HashMap arguments;

    public ToAddSibsCardWebViewFragmentAction() {
        this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        // Both branches write a value, so the destination can read noCards without a presence
        // check.
        if (map.containsKey("noCards")) {
            bundle.putBoolean("noCards", ((Boolean) map.get("noCards")).booleanValue());
        } else {
            bundle.putBoolean("noCards", false);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentMethodsAddMethodFragment_to_addSibsCardWebViewFragment;
    }

    public final boolean getNoCards() {
        // Returns false while noCards is absent from arguments, which is the case
        // right after construction.
        Object value = this.arguments.get("noCards");
        // A non-Boolean value stored under noCards would fail this cast with ClassCastException.
        return value != null && ((Boolean) value).booleanValue();
    }

    @Override
    public int hashCode() {
        // Example: noCards set to true gives (1 + 31) * 31 + id = 992 + id.
        return (((getNoCards() ? 1 : 0) + 31) * 31) + R.id.action_paymentMethodsAddMethodFragment_to_addSibsCardWebViewFragment;
    }

    @Override
    public String toString() {
        return "ActionPaymentMethodsAddMethodFragmentToAddSibsCardWebViewFragment(actionId=2131362092){noCards=" + getNoCards() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ToAddSibsCardWebViewFragmentAction.class == cls) {
                ToAddSibsCardWebViewFragmentAction action = (ToAddSibsCardWebViewFragmentAction) obj;
                HashMap map = this.arguments;
                boolean partFile = map.containsKey("noCards");
                HashMap arguments = ((ToAddSibsCardWebViewFragmentAction) obj).arguments;
                // Presence is compared first, so a flag put as false is not equal to one left
                // unset.
                if (partFile != arguments.containsKey("noCards")) {
                    return false;
                } else {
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
