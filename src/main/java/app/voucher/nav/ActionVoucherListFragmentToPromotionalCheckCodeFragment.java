/*
 * Describes the navigation action from the voucher list to the promotional check-code screen, with
 * two optional arguments, a getCode flag and a Mode. The constructor stores nothing, so unless
 * code writes into the public values map, getArguments fills in the defaults false and Mode.CODE.
 * Getters, equals, hashCode and toString read the same map. As a result, getMode returns null for
 * an unset mode even though the Bundle carries Mode.CODE.
 */
package app.voucher.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCheckCodeFragment.Mode;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import checksum.CoordinateFormatter;

public final class ActionVoucherListFragmentToPromotionalCheckCodeFragment implements NavDirections {
    public final HashMap values = new HashMap();

    public ActionVoucherListFragmentToPromotionalCheckCodeFragment() {
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A missing flag is written as false so the destination always finds the key.
        if (this.values.containsKey("getCode")) {
            boolean getCode = (Boolean)this.values.get("getCode");
            __result.putBoolean("getCode", getCode);
        } else {
            __result.putBoolean("getCode", false);
        }

        if (this.values.containsKey("mode")) {
            Mode mode = (Mode)this.values.get("mode");
            // A null mode takes the Parcelable path as well, storing a null Parcelable under
            // "mode".
            if (Parcelable.class.isAssignableFrom(Mode.class) || mode == null) {
                __result.putParcelable("mode", Parcelable.class.cast(mode));
            } else {
                // Types that are neither Parcelable nor Serializable cannot go into the Bundle, so
                // the call fails with UnsupportedOperationException instead of dropping the
                // argument.
                if (!Serializable.class.isAssignableFrom(Mode.class)) {
                    throw new UnsupportedOperationException(Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("mode", Serializable.class.cast(mode));
            }
        } else {
            // Mode.CODE is handed to putSerializable, so Mode is a Serializable type and this
            // default needs no runtime check.
            __result.putSerializable("mode", Mode.CODE);
        }

        return __result;
    }

    public int getActionId() {
        return R.id.action_voucherListFragment_to_promotionalCheckCodeFragment;
    }

    public boolean isGetCode() {
        // Reads false when getCode was never set, the default getArguments supplies.
        return Boolean.TRUE.equals(this.values.get("getCode"));
    }

    public Mode getMode() {
        return (Mode)this.values.get("mode");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionVoucherListFragmentToPromotionalCheckCodeFragment that = (ActionVoucherListFragmentToPromotionalCheckCodeFragment)object;
            // Key presence is compared before the flag value, so an explicitly stored false and an
            // unset flag are not equal, though isGetCode reads false for both.
            if (this.values.containsKey("getCode") != that.values.containsKey("getCode")) {
                return false;
            } else if (this.isGetCode() != that.isGetCode()) {
                return false;
            } else if (this.values.containsKey("mode") != that.values.containsKey("mode")) {
                return false;
            } else {
                if (this.getMode() != null) {
                    if (!this.getMode().equals(that.getMode())) {
                        return false;
                    }
                } else if (that.getMode() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The flag counts as 1 or 0 and is pre-mixed as (flag + 31) * 31, giving 961 for false and
        // 992 for true, before the mode hash and the action id go to CoordinateFormatter.combine.
        return CoordinateFormatter.combine(((this.isGetCode() ? 1 : 0) + 31) * 31, this.getMode() != null ? this.getMode().hashCode() : 0, 31, R.id.action_voucherListFragment_to_promotionalCheckCodeFragment);
    }

    public String toString() {
        return "ActionVoucherListFragmentToPromotionalCheckCodeFragment(actionId=" + this.getActionId() + "){getCode=" + this.isGetCode() + ", mode=" + this.getMode() + "}";
    }

}
