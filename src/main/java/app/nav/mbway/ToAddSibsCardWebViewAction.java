/*
 * Describes a navigation to the addSibsCardWebViewFragment destination that carries one optional
 * noCards flag. getArguments writes the flag into a fresh Bundle, using false when it was never
 * put, and getActionId names the navigation action. equals and hashCode cover the flag, and equals
 * also covers whether it was set.
 */
package app.nav.mbway;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToAddSibsCardWebViewAction implements NavDirections {
    public final HashMap arguments;

    public ToAddSibsCardWebViewAction() {
        this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap argguments = this.arguments;
        // The Bundle always carries noCards, so the receiving screen sees false rather than a
        // missing key.
        if (argguments.containsKey("noCards")) {
            bundle.putBoolean("noCards", ((Boolean) argguments.get("noCards")).booleanValue());
        } else {
            bundle.putBoolean("noCards", false);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_paymethodsAddBankCard_to_addSibsCardWebViewFragment;
    }

    public final boolean getNoCards() {
        // The constructor never puts noCards, so a missing flag reads as the default false until
        // the flag is added to arguments.
        return this.arguments.containsKey("noCards") && ((Boolean) this.arguments.get("noCards")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Mixes the flag with the action id: an unset flag gives (0 + 31) * 31 + id = 961 + id.
        return (((getNoCards() ? 1 : 0) + 31) * 31) + R.id.action_paymethodsAddBankCard_to_addSibsCardWebViewFragment;
    }

    @Override
    public String toString() {
        return "ActionPaymethodsAddBankCardToAddSibsCardWebViewFragment(actionId=2131362098){noCards=" + getNoCards() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ToAddSibsCardWebViewAction.class == cls) {
                ToAddSibsCardWebViewAction action = (ToAddSibsCardWebViewAction) obj;
                HashMap map = this.arguments;
                boolean partFile = map.containsKey("noCards");
                HashMap arguments = ((ToAddSibsCardWebViewAction) obj).arguments;
                // An action with noCards put as false differs from one where it was never put,
                // even though both read false.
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
