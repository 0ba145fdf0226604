/*
 * Reads the voucher details screen's arguments back out of a Bundle. fromBundle is the only path
 * that fills the values map, and it demands a present, non-null voucherId. The getter, equals,
 * hashCode and toString then read that map.
 */
package app.voucher.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

public final class VoucherDetailsFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    /**
     * A directly constructed instance has an empty map, so getVoucherId returns null.
     */
    public VoucherDetailsFragmentArgs() {
    }

    @NonNull
    public static VoucherDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VoucherDetailsFragmentArgs __result = new VoucherDetailsFragmentArgs();
        // Both a missing key and a key holding null end in IllegalArgumentException, with
        // different messages so the two cases can be told apart.
        if (EventModelFactory.hasArgument(bundle, "voucherId", VoucherDetailsFragmentArgs.class)) {
            String voucherId = bundle.getString("voucherId");
            if (voucherId == null) {
                throw new IllegalArgumentException("Argument \"voucherId\" is marked as non-null but was passed a null value.");
            }

            __result.values.put("voucherId", voucherId);
        } else {
            throw new IllegalArgumentException("Required argument \"voucherId\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public String getVoucherId() {
        return (String)this.values.get("voucherId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            VoucherDetailsFragmentArgs that = (VoucherDetailsFragmentArgs)object;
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
        int result = 1;
        // Standard 31-based hash over one field: for voucherId "a" it is 31 * 1 + 97 = 128, and 31
        // when the id is null.
        result = 31 * result + (this.getVoucherId() != null ? this.getVoucherId().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "VoucherDetailsFragmentArgs{voucherId=" + this.getVoucherId() + "}";
    }

}
