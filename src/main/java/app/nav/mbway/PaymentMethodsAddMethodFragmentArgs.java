/*
 * Reads the noCards and hasToFinishOnAddCard flags out of a navigation Bundle into a map and
 * exposes them as booleans. fromBundle is the usual entry point: it copies each key that is
 * present and stores false for each one that is missing, so both getters find a Boolean
 * afterwards. equals and hashCode compare the two flags, and equals also checks that each key is
 * present on both sides.
 */
package app.nav.mbway;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;
import androidx.navigation.NavArgs;
import app.engine.StringFormatter;

public final class PaymentMethodsAddMethodFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public PaymentMethodsAddMethodFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static PaymentMethodsAddMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentMethodsAddMethodFragmentArgs action = new PaymentMethodsAddMethodFragmentArgs();
        // noCards presence is tested through EventModelFactory.hasArgument, while
        // hasToFinishOnAddCard below uses a plain containsKey.
        if (EventModelFactory.hasArgument(bundle, "noCards", PaymentMethodsAddMethodFragmentArgs.class)) {
            StringFormatter.copyArgument(bundle, "noCards", action.arguments, "noCards");
        } else {
            action.arguments.put("noCards", false);
        }

        if (bundle.containsKey("hasToFinishOnAddCard")) {
            StringFormatter.copyArgument(bundle, "hasToFinishOnAddCard", action.arguments, "hasToFinishOnAddCard");
        } else {
            action.arguments.put("hasToFinishOnAddCard", false);
        }

        return action;
    }

    /**
     * Unboxes the stored value, so it relies on the key having been filled, as fromBundle does.
     */
    public final boolean getHasToFinishOnAddCard() {
        return ((Boolean) this.arguments.get("hasToFinishOnAddCard")).booleanValue();
    }

    public final boolean getNoCards() {
        return ((Boolean) this.arguments.get("noCards")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Example: noCards true and hasToFinishOnAddCard false give (1 + 31) * 31 + 0 = 992; both
        // false give 961.
        return (((getNoCards() ? 1 : 0) + 31) * 31) + (getHasToFinishOnAddCard() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PaymentMethodsAddMethodFragmentArgs{noCards=" + getNoCards() + ", hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (PaymentMethodsAddMethodFragmentArgs.class == cls) {
                PaymentMethodsAddMethodFragmentArgs args = (PaymentMethodsAddMethodFragmentArgs) obj;
                HashMap map = this.arguments;
                boolean partFile = map.containsKey("noCards");
                HashMap arguments = ((PaymentMethodsAddMethodFragmentArgs) obj).arguments;
                // Keys are compared for presence before value, one flag at a time, and the first
                // mismatch returns false.
                if (partFile != arguments.containsKey("noCards")) {
                    return false;
                } else if (this.getNoCards() != args.getNoCards()) {
                    return false;
                } else if (map.containsKey("hasToFinishOnAddCard") != arguments.containsKey("hasToFinishOnAddCard")) {
                    return false;
                } else {
                    return this.getHasToFinishOnAddCard() == args.getHasToFinishOnAddCard();
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
