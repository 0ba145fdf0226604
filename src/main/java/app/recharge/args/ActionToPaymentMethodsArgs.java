/*
 * Builds the navigation arguments for the action to the payment-methods destination, using four
 * optional keys. The class has no setter, so callers put values straight into the public map. Each
 * getter returns the stored value when the key is present and a fixed default otherwise: false for
 * hasToFinishOnAddCard, true for showError, and -99 for result and code. getArguments always
 * writes all four keys with those same defaults, so the receiver never finds one missing.
 */
package app.recharge.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

/**
 * The constructor sets no keys, so every getter returns its bundle default until values are put.
 */
public final class ActionToPaymentMethodsArgs implements NavDirections {
    /**
     * Starts empty. Keys hold Boolean or Integer values, which the getters unbox directly.
     */
    public final HashMap values;

    public ActionToPaymentMethodsArgs() {
        this.values = new HashMap();
    }

    public int getCode() {
        // Returns the default -99 when code is absent, as after construction.
        return this.values.containsKey("code") ? (Integer) this.values.get("code") : -99;
    }

    public boolean isHasToFinishOnAddCard() {
        // Defaults to false when the key is absent.
        return this.values.containsKey("hasToFinishOnAddCard") ? (Boolean) this.values.get("hasToFinishOnAddCard") : false;
    }

    public int getResult() {
        // Shares the -99 default with getCode.
        return this.values.containsKey("result") ? (Integer) this.values.get("result") : -99;
    }

    public boolean isShowError() {
        // This is the only flag here that defaults to true, so an empty map means the error is
        // shown.
        return this.values.containsKey("showError") ? (Boolean) this.values.get("showError") : true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionToPaymentMethodsArgs.class == obj.getClass()) {
            ActionToPaymentMethodsArgs ActionToPaymentMethodsArgs = (ActionToPaymentMethodsArgs) obj;
            // Presence is compared first, so an instance with showError explicitly put to true
            // differs from one that relies on the default true.
            if (this.values.containsKey("hasToFinishOnAddCard") != ActionToPaymentMethodsArgs.values.containsKey("hasToFinishOnAddCard")) {
                return false;
            }
            // Reached with both maps lacking the key, so the defaults are compared.
            if (isHasToFinishOnAddCard() != ActionToPaymentMethodsArgs.isHasToFinishOnAddCard()) {
                return false;
            }
            if (this.values.containsKey("showError") != ActionToPaymentMethodsArgs.values.containsKey("showError")) {
                return false;
            }
            if (isShowError() != ActionToPaymentMethodsArgs.isShowError()) {
                return false;
            }
            if (this.values.containsKey("result") != ActionToPaymentMethodsArgs.values.containsKey("result")) {
                return false;
            }
            if (getResult() != ActionToPaymentMethodsArgs.getResult()) {
                return false;
            }
            // code is checked last, presence first and then value, in the same pattern as the
            // other three keys.
            return this.values.containsKey("code") == ActionToPaymentMethodsArgs.values.containsKey("code") && getCode() == ActionToPaymentMethodsArgs.getCode();
        }
        return false;
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.action_fichaPuntoFragment_to_paymentMethodsFragment;
    }

    @Override // navigation.NavDirections
    public Bundle getArguments() {
        // Each key is written either from the map or from the same default its getter uses, so
        // bundle and getters always agree.
        Bundle bundle = new Bundle();
        if (this.values.containsKey("hasToFinishOnAddCard")) {
            bundle.putBoolean("hasToFinishOnAddCard", ((Boolean) this.values.get("hasToFinishOnAddCard")).booleanValue());
        } else {
            bundle.putBoolean("hasToFinishOnAddCard", false);
        }
        if (this.values.containsKey("showError")) {
            bundle.putBoolean("showError", ((Boolean) this.values.get("showError")).booleanValue());
        } else {
            bundle.putBoolean("showError", true);
        }
        if (this.values.containsKey("result")) {
            bundle.putInt("result", ((Integer) this.values.get("result")).intValue());
        } else {
            bundle.putInt("result", -99);
        }
        if (this.values.containsKey("code")) {
            bundle.putInt("code", ((Integer) this.values.get("code")).intValue());
        } else {
            bundle.putInt("code", -99);
        }
        return bundle;
    }

    /**
     * Example with an empty map: (0+31)*31 = 961, plus 1 for showError gives 962, times 31 gives
     * 29822, minus 99 gives 29723, times 31 gives 921413, minus 99 gives 921314, times 31 gives
     * 28560734, and the action id is added last.
     */
    @Override
    public int hashCode() {
        // Every getter falls back to its default, so hashing works with keys unset.
        return (((((((((isHasToFinishOnAddCard() ? 1 : 0) + 31) * 31) + (isShowError() ? 1 : 0)) * 31) + getResult()) * 31) + getCode()) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // Every getter here also falls back to its default when a key is unset.
        return "ActionFichaPuntoFragmentToPaymentMethodsFragment(actionId=" + getActionId() + "){hasToFinishOnAddCard=" + isHasToFinishOnAddCard() + ", showError=" + isShowError() + ", result=" + getResult() + ", code=" + getCode() + "}";
    }
}
