/*
 * Describes the navigation action from the voucher list to the voucher details screen with a
 * single required voucherId string. The constructor rejects null and stores the id in the values
 * map. getArguments, the getter, equals, hashCode and toString all read it back from there.
 */
package app.voucher.nav;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import checksum.CoordinateFormatter;
import com.welnevo.xmartplace.R;

public final class ActionVoucherListFragmentToVoucherDetailsFragment implements NavDirections {
    public final HashMap values = new HashMap();

    public ActionVoucherListFragmentToVoucherDetailsFragment(String voucherId) {
        // Failing here with IllegalArgumentException keeps a null id out of the Bundle;
        // VoucherDetailsFragmentArgs.fromBundle applies the same non-null rule on the receiving
        // side.
        if (voucherId == null) {
            throw new IllegalArgumentException("Argument \"voucherId\" is marked as non-null but was passed a null value.");
        } else {
            this.values.put("voucherId", voucherId);
        }
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("voucherId")) {
            String voucherId = (String)this.values.get("voucherId");
            __result.putString("voucherId", voucherId);
        }

        return __result;
    }

    public int getActionId() {
        return R.id.action_voucherListFragment_to_voucherDetailsFragment;
    }

    public String getVoucherId() {
        return (String)this.values.get("voucherId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionVoucherListFragmentToVoucherDetailsFragment that = (ActionVoucherListFragmentToVoucherDetailsFragment)object;
            // Two directions are equal when both hold the key and the ids match by String.equals,
            // for example both built with "42".
            if (this.values.containsKey("voucherId") != that.values.containsKey("voucherId")) {
                return false;
            } else {
                if (this.getVoucherId() != null) {
                    if (!this.getVoucherId().equals(that.getVoucherId())) {
                        return false;
                    }
                } else if (that.getVoucherId() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Starts from the constant 31 since there is no earlier argument, then passes the id hash,
        // 0 for null, and the action id to CoordinateFormatter.combine.
        return CoordinateFormatter.combine(31, this.getVoucherId() != null ? this.getVoucherId().hashCode() : 0, 31, R.id.action_voucherListFragment_to_voucherDetailsFragment);
    }

    public String toString() {
        return "ActionVoucherListFragmentToVoucherDetailsFragment(actionId=" + this.getActionId() + "){voucherId=" + this.getVoucherId() + "}";
    }

}
