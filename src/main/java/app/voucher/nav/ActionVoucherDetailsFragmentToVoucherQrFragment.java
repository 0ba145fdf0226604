/*
 * Describes the navigation action from the voucher details screen to the QR screen, carrying a QR
 * code and a voucher scope string. The constructor stores both values in the values map.
 * getArguments copies whichever keys are present into a Bundle for the navigation library, and the
 * getters, equals, hashCode and toString all read back from that same map. Neither value is
 * checked for null, so a null is stored and put into the Bundle as a null string.
 */
package app.voucher.nav;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import checksum.CoordinateFormatter;
import com.welnevo.xmartplace.R;

public final class ActionVoucherDetailsFragmentToVoucherQrFragment implements NavDirections {
    /**
     * Public and mutable: anything written here later changes what getArguments, equals and
     * hashCode report, because they all read this map.
     */
    public final HashMap values = new HashMap();

    public ActionVoucherDetailsFragmentToVoucherQrFragment(String qrCode, String voucherScope) {
        this.values.put("qrCode", qrCode);
        this.values.put("voucherScope", voucherScope);
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always puts both keys, so both checks pass unless the map was edited
        // from outside.
        if (this.values.containsKey("qrCode")) {
            String qrCode = (String)this.values.get("qrCode");
            __result.putString("qrCode", qrCode);
        }

        if (this.values.containsKey("voucherScope")) {
            String voucherScope = (String)this.values.get("voucherScope");
            __result.putString("voucherScope", voucherScope);
        }

        return __result;
    }

    public int getActionId() {
        return R.id.action_voucherDetailsFragment_to_voucherQrFragment;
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
            ActionVoucherDetailsFragmentToVoucherQrFragment that = (ActionVoucherDetailsFragmentToVoucherQrFragment)object;
            // Equality needs the same keys present and null-safe equal values; for example two
            // instances built with ("abc", null) are equal.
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
        // The QR code hash, 0 when null, is pre-mixed as (h + 31) * 31 and passed with the scope
        // hash, 31 and the action id to CoordinateFormatter.combine; for a null QR code the first
        // argument is 961.
        return CoordinateFormatter.combine(((this.getQrCode() != null ? this.getQrCode().hashCode() : 0) + 31) * 31, this.getVoucherScope() != null ? this.getVoucherScope().hashCode() : 0, 31, R.id.action_voucherDetailsFragment_to_voucherQrFragment);
    }

    public String toString() {
        return "ActionVoucherDetailsFragmentToVoucherQrFragment(actionId=" + this.getActionId() + "){qrCode=" + this.getQrCode() + ", voucherScope=" + this.getVoucherScope() + "}";
    }

}
