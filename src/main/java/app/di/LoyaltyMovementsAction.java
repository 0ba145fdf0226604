/*
 * Navigation directions for the global action to the loyalty movements screen, carrying one
 * required string argument named amount. The constructor stores it in a map, and getArguments
 * copies it into a Bundle. equals, hashCode and toString all read it back through getAmount.
 */
package app.di;

import android.os.Bundle;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class LoyaltyMovementsAction implements NavDirections {
    /**
     * Keyed by argument name; in this class, only the constructor adds a key.
     */
    public final HashMap arguments;

    @Override
    public final int getActionId() {
        return R.id.action_global_to_loyaltyMovementsFragment;
    }

    public LoyaltyMovementsAction(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (str != null) {
            hashMap.put("amount", str);
            return;
        }
        // A null amount fails here, so a newly built instance starts with a non-null amount.
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
    }

    public final String getAmount() {
        return (String) this.arguments.get("amount");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("amount")) {
            bundle.putString("amount", (String) this.arguments.get("amount"));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LoyaltyMovementsAction.class != obj.getClass()) {
            return false;
        }
        LoyaltyMovementsAction loyaltyMovementsAction = (LoyaltyMovementsAction) obj;
        // Either both maps hold the key or both lack it; only then are the values compared.
        if (this.arguments.containsKey("amount") != loyaltyMovementsAction.arguments.containsKey("amount")) {
            return false;
        }
        return getAmount() != null ? getAmount().equals(loyaltyMovementsAction.getAmount()) : loyaltyMovementsAction.getAmount() == null;
    }

    @Override
    public final int hashCode() {
        // Equal amounts and the same action id give equal hashes, which matches equals; a null
        // amount counts as 0.
        return CoordinateFormatter.combineHash(31, getAmount() != null ? getAmount().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalToLoyaltyMovementsFragment(actionId=" + getActionId() + "){amount=" + getAmount() + "}";
    }
}
