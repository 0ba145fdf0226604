/*
 * Describes the navigation from the refuel station screen to the payment methods screen, with four
 * optional arguments held in a map keyed by name. Each getter and getArguments apply the same
 * defaults: code and result -99, hasToFinishOnAddCard false, showError true. equals compares key
 * presence before each value. hashCode and toString read through the getters.
 */
package app.refuel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * @Role Redirections to {@link PaymentMethodsFragment} from 
 * {@link RefuelStationFragment}.
 */
public final class ToPaymentMethodsAction implements NavDirections {

    public final HashMap values = new HashMap();

    /**
     * No argument is put into the map here, so every getter below returns the default that
     * getArguments sends until a value is stored.
     */
    public ToPaymentMethodsAction() {}

    public int getCode() {
        // The cast unboxes the stored Integer. A value of another type would throw
        // ClassCastException, both here and in getArguments.
        return values.containsKey("code") ? (int) values.get("code") : -99;
    }

    public boolean getHasToFinishOnAddCard() {
        // Short-circuits, so an absent key gives false without reading the map value.
        return values.containsKey("hasToFinishOnAddCard") && (boolean) values.get("hasToFinishOnAddCard");
    }

    public int getResult() {
        return values.containsKey("result") ? (int) values.get("result") : -99;
    }

    public boolean getShowError() {
        // Inverted default: an absent key gives true, and only a stored false turns showError off.
        return !values.containsKey("showError") || (boolean) values.get("showError");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ToPaymentMethodsAction that = (ToPaymentMethodsAction) object;
            if (this.values.containsKey("hasToFinishOnAddCard")
                    != that.values.containsKey("hasToFinishOnAddCard")) {
                return false;
            }
            // Key presence is checked before each value; with empty maps both sides read the
            // defaults.
            if (getHasToFinishOnAddCard() != that.getHasToFinishOnAddCard()) {
                return false;
            }
            if (this.values.containsKey("showError")
                    != that.values.containsKey("showError")) {
                return false;
            }
            if (getShowError() != that.getShowError()) {
                return false;
            }
            if (this.values.containsKey("result")
                    != that.values.containsKey("result")) {
                return false;
            }
            if (getResult() != that.getResult()) {
                return false;
            }
            if (this.values.containsKey("code")
                    != that.values.containsKey("code")) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With an empty map the running value goes 1, then 31, then 31 * 31 + 1 = 962, then 962 *
        // 31 - 99 = 29723, then 29723 * 31 - 99 = 921314, and finally 921314 * 31 + actionId =
        // 28560734 + actionId.
        __result = 31 * __result + (getHasToFinishOnAddCard() ? 1 : 0);
        __result = 31 * __result + (getShowError() ? 1 : 0);
        __result = 31 * __result + getResult();
        __result = 31 * __result + getCode();
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public String toString() {
        return "ActionFichaEstacionFragmentToPaymentMethodsFragment(actionId=" 
                + getActionId() + "){" +
                "hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + ", "
                + "showError=" + getShowError() + ", "
                + "result=" + getResult() + ", "
                + "code=" + getCode()
                + "}";
    }

    @Override
    public int getActionId() {
        // The action id names the graph edge and is mixed last into hashCode.
        return R.id.action_fichaEstacionFragment_to_paymentMethodsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Every key is always written, using the same default as its getter when absent, so the
        // destination receives all four arguments on each navigation.
        if (values.containsKey("hasToFinishOnAddCard")) {
            boolean hasToFinishOnAddCard = (Boolean) values.get("hasToFinishOnAddCard");
            __result.putBoolean("hasToFinishOnAddCard", hasToFinishOnAddCard);
        } else {
            __result.putBoolean("hasToFinishOnAddCard", false);
        }
        if (values.containsKey("showError")) {
            boolean showError = (Boolean) values.get("showError");
            __result.putBoolean("showError", showError);
        } else {
            __result.putBoolean("showError", true);
        }
        if (values.containsKey("result")) {
            int result = (Integer) values.get("result");
            __result.putInt("result", result);
        } else {
            // In the Bundle a stored -99 looks the same as an absent value, though equals still
            // tells the two instances apart by key presence.
            __result.putInt("result", -99);
        }
        if (values.containsKey("code")) {
            int code = (Integer) values.get("code");
            __result.putInt("code", code);
        } else {
            __result.putInt("code", -99);
        }
        return __result;
    }
}
