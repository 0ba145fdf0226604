/*
 * Describes one navigation action to the SMS OTP screen, carrying a phone model and a captcha
 * flag. The constructor fills a map keyed by argument name and the getters read it back.
 * getArguments turns that map into a Bundle for the navigation library. equals, hashCode and
 * toString all go through the same getters, so two actions with equal phone and equal flag compare
 * and hash alike.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.user.PhoneM;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPerfilToSmsOtp implements androidx.navigation.NavDirections {
    /**
     * Raw map from argument name to value; the constructor always stores both "phone" and
     * "needCaptcha", which getNeedCaptcha relies on when it unboxes the flag.
     */
    public final HashMap arguments;

    public ActionPerfilToSmsOtp(PhoneM phoneM, boolean needCaptcha) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("phone", phoneM);
        hashMap.put("needCaptcha", Boolean.valueOf(needCaptcha));
    }

    public final boolean getNeedCaptcha() {
        return ((Boolean) this.arguments.get("needCaptcha")).booleanValue();
    }

    public final PhoneM getPhone() {
        return (PhoneM) this.arguments.get("phone");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionPerfilToSmsOtp.class == obj.getClass()) {
            ActionPerfilToSmsOtp actionPerfilToSmsOtp = (ActionPerfilToSmsOtp) obj;
            if (this.arguments.containsKey("phone") != actionPerfilToSmsOtp.arguments.containsKey("phone")) {
                return false;
            }
            if (getPhone() != null ? getPhone().equals(actionPerfilToSmsOtp.getPhone()) : actionPerfilToSmsOtp.getPhone() == null) {
                return this.arguments.containsKey("needCaptcha") == actionPerfilToSmsOtp.arguments.containsKey("needCaptcha") && getNeedCaptcha() == actionPerfilToSmsOtp.getNeedCaptcha();
            }
            return false;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_perfil_to_sms_otp;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phone")) {
            PhoneM phoneM = (PhoneM) this.arguments.get("phone");
            // The type test is fixed by how PhoneM is declared, so only a null phone changes the
            // branch: null goes through putParcelable, while a non-null phone whose type is
            // neither Parcelable nor Serializable ends in the exception below.
            if (Parcelable.class.isAssignableFrom(PhoneM.class) || phoneM == null) {
                bundle.putParcelable("phone", Parcelable.class.cast(phoneM));
            } else if (Serializable.class.isAssignableFrom(PhoneM.class)) {
                bundle.putSerializable("phone", Serializable.class.cast(phoneM));
            } else {
                throw new UnsupportedOperationException(PhoneM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("needCaptcha")) {
            bundle.putBoolean("needCaptcha", ((Boolean) this.arguments.get("needCaptcha")).booleanValue());
        }
        return bundle;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds phone hash, flag and action id with multiplier 31; for a null phone and
        // needCaptcha true this gives ((0 + 31) * 31 + 1) * 31 + id = 29822 + id.
        return (((((getPhone() != null ? getPhone().hashCode() : 0) + 31) * 31) + (getNeedCaptcha() ? 1 : 0)) * 31) + getActionId();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionPerfilNFragmentToSmsOtpFragment(actionId=" + getActionId() + "){phone=" + getPhone() + ", needCaptcha=" + getNeedCaptcha() + "}";
    }
}
