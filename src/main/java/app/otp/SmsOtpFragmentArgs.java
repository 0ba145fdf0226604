/*
 * Reads the two required navigation arguments of the SMS code screen, a PhoneM and a needCaptcha
 * flag, from a Bundle into a key-value map. Neither argument has a default, so fromBundle throws
 * IllegalArgumentException when either one is absent. A returned instance therefore always holds
 * both keys. The getters, equals, hashCode and toString all read the values back through that map.
 */
package app.otp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.api.models.user.PhoneM;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class SmsOtpFragmentArgs
implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static SmsOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SmsOtpFragmentArgs smsOtpFragmentArgs = new SmsOtpFragmentArgs();
        if (EventModelFactory.hasArgument(bundle, "phone", SmsOtpFragmentArgs.class)) {
            // Checks the type before casting. A Bundle can carry the object only if PhoneM is
            // Parcelable or Serializable; otherwise this throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(PhoneM.class) && !Serializable.class.isAssignableFrom(PhoneM.class)) {
                throw new UnsupportedOperationException(PhoneM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast yields null if the key is present with a null value. getPhone, equals,
            // hashCode and toString all tolerate a null phone.
            PhoneM phoneM = (PhoneM)bundle.get("phone");
            smsOtpFragmentArgs.values.put("phone", phoneM);
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        // Presence is checked with containsKey because getBoolean on its own would silently return
        // false for a missing key and hide the absent argument.
        if (bundle.containsKey("needCaptcha")) {
            boolean bl = bundle.getBoolean("needCaptcha");
            smsOtpFragmentArgs.values.put("needCaptcha", bl);
        } else {
            throw new IllegalArgumentException("Required argument \"needCaptcha\" is missing and does not have an android:defaultValue");
        }
        return smsOtpFragmentArgs;
    }

    public final boolean isNeedCaptcha() {
        return (Boolean)this.values.get("needCaptcha");
    }

    public final PhoneM getPhone() {
        return (PhoneM)this.values.get("phone");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            SmsOtpFragmentArgs that = (SmsOtpFragmentArgs)object;
            if (this.values.containsKey("phone") != that.values.containsKey("phone")) {
                return false;
            }
            if (this.getPhone() != null ? !this.getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            if (this.values.containsKey("needCaptcha") != that.values.containsKey("needCaptcha")) {
                return false;
            }
            return this.isNeedCaptcha() == that.isNeedCaptcha();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a phone hashing to h with needCaptcha true, the result is (31 + h)·31 + 1. A null
        // phone counts as 0, which gives 962.
        return (31 + (this.getPhone() != null ? this.getPhone().hashCode() : 0)) * 31 + (this.isNeedCaptcha() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SmsOtpFragmentArgs{phone=" + this.getPhone() + ", needCaptcha=" + this.isNeedCaptcha() + "}";
    }
}
