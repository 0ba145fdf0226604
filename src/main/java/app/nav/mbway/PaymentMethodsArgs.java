/*
 * Reads the payment methods screen's four arguments out of its navigation Bundle and fills in
 * defaults for any that are missing: hasToFinishOnAddCard false, showError true, result -99 and
 * code -99. After fromBundle every key is present, so the unboxing getters, equals, hashCode and
 * toString always find a value.
 */
package app.nav.mbway;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;
import app.engine.StringFormatter;
import androidx.navigation.NavArgs;

public final class PaymentMethodsArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * The map starts empty here; the getters unbox map entries and so need the keys that
     * fromBundle always adds.
     */
    public PaymentMethodsArgs() {
    }

    @NonNull
    public static PaymentMethodsArgs fromBundle(@NonNull Bundle bundle) {
        PaymentMethodsArgs paymentMethodsArgs = new PaymentMethodsArgs();
        // Only this flag is tested through EventModelFactory.hasArgument; the other three use
        // Bundle.containsKey directly.
        if (EventModelFactory.hasArgument(bundle, "hasToFinishOnAddCard", PaymentMethodsArgs.class)) {
            StringFormatter.copyArgument(bundle, "hasToFinishOnAddCard", paymentMethodsArgs.arguments, "hasToFinishOnAddCard");
        } else {
            paymentMethodsArgs.arguments.put("hasToFinishOnAddCard", Boolean.valueOf(false));
        }
        if (bundle.containsKey("showError")) {
            StringFormatter.copyArgument(bundle, "showError", paymentMethodsArgs.arguments, "showError");
        } else {
            paymentMethodsArgs.arguments.put("showError", Boolean.valueOf(true));
        }
        if (bundle.containsKey("result")) {
            // Read as a primitive int and boxed, so result, like code below, always holds an
            // Integer.
            paymentMethodsArgs.arguments.put("result", Integer.valueOf(bundle.getInt("result")));
        } else {
            paymentMethodsArgs.arguments.put("result", Integer.valueOf(-99));
        }
        if (bundle.containsKey("code")) {
            paymentMethodsArgs.arguments.put("code", Integer.valueOf(bundle.getInt("code")));
        } else {
            paymentMethodsArgs.arguments.put("code", Integer.valueOf(-99));
        }
        return paymentMethodsArgs;
    }

    public int getCode() {
        return ((Integer) this.arguments.get("code")).intValue();
    }

    public boolean getHasToFinishOnAddCard() {
        return ((Boolean) this.arguments.get("hasToFinishOnAddCard")).booleanValue();
    }

    public int getResult() {
        return ((Integer) this.arguments.get("result")).intValue();
    }

    public boolean getShowError() {
        return ((Boolean) this.arguments.get("showError")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentMethodsArgs paymentMethodsArgs = (PaymentMethodsArgs) obj;
        // Each field is compared by key presence and then by value; after fromBundle the keys
        // always match, so the values decide.
        if (this.arguments.containsKey("hasToFinishOnAddCard") != paymentMethodsArgs.arguments.containsKey("hasToFinishOnAddCard") || getHasToFinishOnAddCard() != paymentMethodsArgs.getHasToFinishOnAddCard() || this.arguments.containsKey("showError") != paymentMethodsArgs.arguments.containsKey("showError") || getShowError() != paymentMethodsArgs.getShowError() || this.arguments.containsKey("result") != paymentMethodsArgs.arguments.containsKey("result") || getResult() != paymentMethodsArgs.getResult() || this.arguments.containsKey("code") != paymentMethodsArgs.arguments.containsKey("code") || getCode() != paymentMethodsArgs.getCode()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With all defaults (false, true, -99, -99) this gives ((31 * 31 + 1) * 31 - 99) * 31 - 99
        // = 921314.
        return ((((((31 + (getHasToFinishOnAddCard() ? 1 : 0)) * 31) + (getShowError() ? 1 : 0)) * 31) + getResult()) * 31) + getCode();
    }

    public String toString() {
        return "PaymentMethodsFragmentArgs{hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + ", showError=" + getShowError() + ", result=" + getResult() + ", code=" + getCode() + "}";
    }
}
