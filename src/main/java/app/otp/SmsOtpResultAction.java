/*
 * Navigation action from the SMS code screen to the profile screen that hands back the entered
 * code together with a result code. The constructor fixes resultCode at -1 and stores the code
 * string. There are no setters, so every instance carries both keys. getArguments therefore always
 * writes both into the destination's Bundle, and the getters never unbox a missing value.
 */
package app.otp;

import checksum.CoordinateFormatter;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class SmsOtpResultAction
implements NavDirections {
    public final HashMap values = new HashMap();

    public SmsOtpResultAction(String string) {
        // -1 is the only result code any instance can carry, since nothing else writes this key.
        this.values.put("resultCode", -1);
        this.values.put("otpValue", string);
    }

    public final String getOtpValue() {
        return (String)this.values.get("otpValue");
    }

    public final int getResultCode() {
        return (Integer)this.values.get("resultCode");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            SmsOtpResultAction that = (SmsOtpResultAction)object;
            if (this.values.containsKey("resultCode") != that.values.containsKey("resultCode")) {
                return false;
            }
            if (this.getResultCode() != that.getResultCode()) {
                return false;
            }
            if (this.values.containsKey("otpValue") != that.values.containsKey("otpValue")) {
                return false;
            }
            // The OTP string may be null, so it is compared null-safely after the presence checks.
            return this.getOtpValue() != null ? this.getOtpValue().equals(that.getOtpValue()) : that.getOtpValue() == null;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_smsOtpFragment_to_perfilNFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("resultCode")) {
            int n = (Integer)this.values.get("resultCode");
            bundle.putInt("resultCode", n);
        }
        if (this.values.containsKey("otpValue")) {
            String string = (String)this.values.get("otpValue");
            bundle.putString("otpValue", string);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // With resultCode fixed at -1, the first argument is always (−1 + 31)·31 = 930. The OTP
        // hash, 31 and the action id are then passed to CoordinateFormatter.combineHash to finish
        // the value.
        return CoordinateFormatter.combineHash((this.getResultCode() + 31) * 31, this.getOtpValue() != null ? this.getOtpValue().hashCode() : 0, 31, R.id.action_smsOtpFragment_to_perfilNFragment);
    }

    @Override
    public final String toString() {
        return "ActionSmsOtpFragmentToPerfilNFragment(actionId=2131362172){resultCode=" + this.getResultCode() + ", otpValue=" + this.getOtpValue() + "}";
    }
}
