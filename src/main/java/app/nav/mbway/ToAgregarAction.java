/*
 * Navigation directions to the agregar screen carrying showGuardar, showVinculatedScreen and an
 * integer code, all optional. Values live in arguments. For keys never put, getArguments and the
 * getters both fall back to false, false and -99, so the Bundle always carries all three keys.
 * equals checks presence and value per key in declaration order, and hashCode folds the three
 * values together with the action id.
 */
package app.nav.mbway;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToAgregarAction implements NavDirections {
    /**
     * Maps argument names to boxed Boolean or Integer values. It is empty after construction, so
     * every key starts at its default.
     */
    public final HashMap arguments;

    public ToAgregarAction() {
        this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap argguments = this.arguments;
        // showGuardar and showVinculatedScreen default to false and must hold Boolean values when
        // present.
        if (argguments.containsKey("showGuardar")) {
            bundle.putBoolean("showGuardar", ((Boolean) argguments.get("showGuardar")).booleanValue());
        } else {
            bundle.putBoolean("showGuardar", false);
        }

        if (argguments.containsKey("showVinculatedScreen")) {
            bundle.putBoolean("showVinculatedScreen", ((Boolean) argguments.get("showVinculatedScreen")).booleanValue());
        } else {
            bundle.putBoolean("showVinculatedScreen", false);
        }

        if (argguments.containsKey("code")) {
            // The stored value must be an Integer; anything else fails the cast with
            // ClassCastException.
            bundle.putInt("code", ((Integer) argguments.get("code")).intValue());
        } else {
            // -99 is the default code, matching what getCode returns.
            bundle.putInt("code", -99);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentMethodsAddMethodFragment_to_agregar;
    }

    public final int getCode() {
        // These getters return the same defaults as getArguments for any key never put.
        if (!this.arguments.containsKey("code")) {
            return -99;
        }
        return ((Integer) this.arguments.get("code")).intValue();
    }

    public final boolean getShowGuardar() {
        if (!this.arguments.containsKey("showGuardar")) {
            return false;
        }
        return ((Boolean) this.arguments.get("showGuardar")).booleanValue();
    }

    public final boolean getShowVinculatedScreen() {
        if (!this.arguments.containsKey("showVinculatedScreen")) {
            return false;
        }
        return ((Boolean) this.arguments.get("showVinculatedScreen")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Folds left to right, multiplying by 31 at each step. With all keys unset: 31 * 31 = 961,
        // plus 0, times 31 gives 29791, minus 99 gives 29692, times 31 gives 920452, plus the id;
        // int overflow wraps.
        return (((
                (
                        ((((getShowGuardar() ? 1 : 0) + 31) * 31) + (getShowVinculatedScreen() ? 1 : 0)) *
                                31
                )
                        + getCode()) * 31) + R.id.action_paymentMethodsAddMethodFragment_to_agregar);
    }

    @Override
    public String toString() {
        return "ActionPaymentMethodsAddMethodFragmentToAgregar(actionId=2131362093){showGuardar=" + getShowGuardar() + ", showVinculatedScreen=" + getShowVinculatedScreen() + ", code=" + getCode() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ToAgregarAction.class == cls) {
                ToAgregarAction action = (ToAgregarAction) obj;
                HashMap map = this.arguments;
                boolean partFile = map.containsKey("showGuardar");
                HashMap arguments = ((ToAgregarAction) obj).arguments;
                // A key put on one action but not the other makes them unequal, even when both
                // getters read the default.
                if (partFile != arguments.containsKey("showGuardar")) {
                    return false;
                } else {
                    if (this.getShowGuardar() != action.getShowGuardar()) {
                        return false;
                    } else if (map.containsKey("showVinculatedScreen") != arguments.containsKey("showVinculatedScreen")) {
                        return false;
                    } else if (this.getShowVinculatedScreen() != action.getShowVinculatedScreen()) {
                        return false;
                    } else if (map.containsKey("code") != arguments.containsKey("code")) {
                        return false;
                    } else {
                        // Reached only after both boolean keys match in presence and value.
                        return this.getCode() == action.getCode();
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
