/*
 * Reads the card options screen's navigation arguments from a Bundle: a required non-null
 * PayMethod under card and a required int under code. fromBundle checks both and stores them in a
 * map that the getters, equals, hashCode and toString read, throwing IllegalArgumentException when
 * either is missing or card is null.
 */
package app.card.options;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.api.models.user.PayMethod;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;
import androidx.navigation.NavArgs;

public final class PaymentCardFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static PaymentCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentCardFragmentArgs paymentCardFragmentArgs = new PaymentCardFragmentArgs();
        // A missing card stops parsing here, before code is looked at.
        if (!EventModelFactory.hasArgument(bundle, "card", PaymentCardFragmentArgs.class)) {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        }
        // The check depends only on the PayMethod class, so it gives the same answer on every
        // call.
        if (Parcelable.class.isAssignableFrom(PayMethod.class) || Serializable.class.isAssignableFrom(PayMethod.class)) {
            PayMethod payMethod = (PayMethod) bundle.get("card");
            if (payMethod == null) {
                throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
            }
            paymentCardFragmentArgs.values.put("card", payMethod);
            if (!bundle.containsKey("code")) {
                throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
            }
            // Read only after containsKey, because getInt returns 0 for a missing key and would
            // hide its absence.
            paymentCardFragmentArgs.values.put("code", Integer.valueOf(bundle.getInt("code")));
            return paymentCardFragmentArgs;
        }
        throw new UnsupportedOperationException(PayMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public PayMethod getCard() {
        return (PayMethod) this.values.get("card");
    }

    public int getCode() {
        // Unboxing a missing entry throws NullPointerException, so an instance made with the
        // constructor rather than fromBundle fails here and in hashCode and toString as well.
        return ((Integer) this.values.get("code")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        boolean zEquals;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentCardFragmentArgs paymentCardFragmentArgs = (PaymentCardFragmentArgs) object;
        if (this.values.containsKey("card") != paymentCardFragmentArgs.values.containsKey("card")) {
            return false;
        }
        if (getCard() != null) {
            zEquals = getCard().equals(paymentCardFragmentArgs.getCard());
        } else {
            if (paymentCardFragmentArgs.getCard() != null) {
                return false;
            }
            zEquals = true;
        }
        // Whether code is present must match too, not just its value.
        if (zEquals && this.values.containsKey("code") == paymentCardFragmentArgs.values.containsKey("code")) {
            return getCode() == paymentCardFragmentArgs.getCode();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a null card with code 5 hashes to (0 + 31) * 31 + 5 = 966.
        return (((getCard() != null ? getCard().hashCode() : 0) + 31) * 31) + getCode();
    }

    @Override
    public String toString() {
        return "OpcionesTarjetaFragmentArgs{card=" + getCard() + ", code=" + getCode() + "}";
    }
}
