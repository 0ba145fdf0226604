/*
 * Navigation directions object for the action
 * R.id.action_congratulationsGowFragment_to_enterIxleLia, carrying one optional getCode flag. The
 * constructor leaves the arguments map empty, so getGetCode reads false and getArguments writes
 * getCode=false unless some caller puts a Boolean under that key; equals and hashCode both follow
 * that flag.
 */
package app.navigation.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class CongratulationsToEnterPromoCodesArgs implements NavDirections {
    public final HashMap arguments;

    public CongratulationsToEnterPromoCodesArgs() {
        this.arguments = new HashMap();
    }

    public boolean getGetCode() {
        // Boolean.TRUE.equals treats a missing key, null or anything but TRUE as false.
        return Boolean.TRUE.equals(this.arguments.get("getCode"));
    }

    @Override
    public boolean equals(Object object) {
        boolean equal;
        if (this == object) {
            equal = true;
        } else if (object != null && this.getClass() == object.getClass()) {
            CongratulationsToEnterPromoCodesArgs that = (CongratulationsToEnterPromoCodesArgs) object;
            if (this.arguments.containsKey("getCode") != that.arguments.containsKey("getCode")) {
                return false;
            }

            if (this.getGetCode() != that.getGetCode()) {
                return false;
            }

            equal = true;
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int getActionId() {
        return R.id.action_congratulationsGowFragment_to_enterIxleLia;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("getCode")) {
            // Expects a Boolean under the key; a stored null throws NullPointerException when
            // unboxed.
            boolean getCode = (Boolean) this.arguments.get("getCode");
            bundle.putBoolean("getCode", getCode);
        } else {
            bundle.putBoolean("getCode", false);
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The flag adds 1 or 0, so false gives 31 * 31 + id = 961 + id and true gives 32 * 31 + id
        // = 992 + id.
        result = 31 * result + (this.getGetCode() ? 1 : 0);
        result = 31 * result + R.id.action_congratulationsGowFragment_to_enterIxleLia;
        return result;
    }

    @Override
    public String toString() {
        return "ActionCongratulationsGowFragmentToEnterIxleLia(actionId=" + R.id.action_congratulationsGowFragment_to_enterIxleLia + "){getCode=" + this.getGetCode() + "}";
    }
}
