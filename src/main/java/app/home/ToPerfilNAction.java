/*
 * Navigation directions for one fixed action whose constructor seeds two arguments in a public
 * map: resultCode as -99 and otpValue as null. Getters cast the map values directly. equals
 * compares the presence and value of each key plus the action id. getArguments copies only the
 * keys that are present and has no defaults of its own.
 */
package app.home;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToPerfilNAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_profileFragment_to_perfilNFragment; // action_profileFragment_to_perfilNFragment
    }

    public ToPerfilNAction() {
        // This seed lets getResultCode unbox safely; removing the entry makes that getter throw.
        arguments.put("resultCode", -99);
        // Stored as a real null entry, so containsKey is true and getArguments puts a null string.
        arguments.put("otpValue", null);
    }

    public final String getOtpValue() {
        return (String) arguments.get("otpValue");
    }

    public final int getResultCode() {
        return (int) arguments.get("resultCode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ToPerfilNAction that = (ToPerfilNAction) obj;
        if (arguments.containsKey("resultCode") != that.arguments.containsKey("resultCode")) return false;
        if (getResultCode() != that.getResultCode()) return false;
        if (arguments.containsKey("otpValue") != that.arguments.containsKey("otpValue")) return false;
        if (getOtpValue() != null ? !getOtpValue().equals(that.getOtpValue()) : that.getOtpValue() != null)
            return false;
        return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example for a fresh instance: 31 - 99 = -68, then -68 * 31 + 0 = -2108, then -2108 * 31
        // = -65348 plus the action id.
        result = 31 * result + getResultCode();
        result = 31 * result + (getOtpValue() != null ? getOtpValue().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // There is no else branch, so a key removed from the map is simply left out of the Bundle.
        if (arguments.containsKey("resultCode")) {
            int resultCode = (int) arguments.get("resultCode");
            result.putInt("resultCode", resultCode);
        }
        if (arguments.containsKey("otpValue")) {
            String otpValue = (String) arguments.get("otpValue");
            result.putString("otpValue", otpValue);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionProfileFragmentToPerfilNFragment(actionId=2131362114){" +
                "resultCode=" + getResultCode() +
                ", otpValue=" + getOtpValue() +
                "}";
    }
}
