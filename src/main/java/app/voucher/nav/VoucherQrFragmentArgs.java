/*
 * Reads the voucher QR screen's two arguments, qrCode and voucherScope, out of a Bundle.
 * fromBundle is the only method that fills the values map. It requires both keys to be present and
 * non-null, throwing IllegalArgumentException otherwise. The getters, equals, hashCode and
 * toString read back from that map, using the same keys
 * ActionVoucherDetailsFragmentToVoucherQrFragment writes into its Bundle.
 */
package app.voucher.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

public final class VoucherQrFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    /**
     * Direct construction leaves both getters returning null; fromBundle is how a filled instance
     * is made.
     */
    public VoucherQrFragmentArgs() {
    }

    @NonNull
    public static VoucherQrFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VoucherQrFragmentArgs __result = new VoucherQrFragmentArgs();
        // qrCode is checked first, so a Bundle missing both keys reports qrCode.
        if (EventModelFactory.hasArgument(bundle, "qrCode", VoucherQrFragmentArgs.class)) {
            String qrCode = bundle.getString("qrCode");
            if (qrCode == null) {
                throw new IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.");
            }

            __result.values.put("qrCode", qrCode);
        } else {
            throw new IllegalArgumentException("Required argument \"qrCode\" is missing and does not have an android:defaultValue");
        }

        // Presence of voucherScope is tested with Bundle.containsKey; a missing key and a null
        // value both throw, each with its own message.
        if (bundle.containsKey("voucherScope")) {
            String voucherScope = bundle.getString("voucherScope");
            if (voucherScope == null) {
                throw new IllegalArgumentException("Argument \"voucherScope\" is marked as non-null but was passed a null value.");
            }

            __result.values.put("voucherScope", voucherScope);
        } else {
            throw new IllegalArgumentException("Required argument \"voucherScope\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public String getQrCode() {
        return (String)this.values.get("qrCode");
    }

    public String getVoucherScope() {
        return (String)this.values.get("voucherScope");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            VoucherQrFragmentArgs that = (VoucherQrFragmentArgs)object;
            // Equal when both maps hold the same keys and each value matches null-safely, compared
            // field by field in declaration order.
            if (this.values.containsKey("qrCode") != that.values.containsKey("qrCode")) {
                return false;
            } else {
                if (this.getQrCode() != null) {
                    if (!this.getQrCode().equals(that.getQrCode())) {
                        return false;
                    }
                } else if (that.getQrCode() != null) {
                    return false;
                }

                if (this.values.containsKey("voucherScope") != that.values.containsKey("voucherScope")) {
                    return false;
                } else {
                    if (this.getVoucherScope() != null) {
                        if (!this.getVoucherScope().equals(that.getVoucherScope())) {
                            return false;
                        }
                    } else if (that.getVoucherScope() != null) {
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getQrCode() != null ? this.getQrCode().hashCode() : 0);
        // Folds both fields with the 31 multiplier: qrCode "a" and voucherScope "b" give 31 * (31
        // + 97) + 98 = 4066, and two nulls give 961.
        result = 31 * result + (this.getVoucherScope() != null ? this.getVoucherScope().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "VoucherQrFragmentArgs{qrCode=" + this.getQrCode() + ", voucherScope=" + this.getVoucherScope() + "}";
    }

}
