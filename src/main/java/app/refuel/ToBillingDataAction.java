/*
 * Describes the navigation from the refuel station screen to the billing data screen. It holds a
 * payment profile, a station name and an optional isDiesel flag in a map keyed by argument name.
 * getArguments turns the map into the Bundle that the navigation library sends. equals, hashCode
 * and toString read the same values through the getters, so the destination sees the same defaults
 * the getters report.
 */
package app.refuel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * @Role Redirections to the billing data screen from
 * {@link RefuelStationFragment}.
 */
public final class ToBillingDataAction implements NavDirections {

    /**
     * The keys are the argument names written into the Bundle, so renaming one changes what
     * getArguments sends.
     */
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public ToBillingDataAction(PerfilPagoM perfil, String stationName) {
        values.put("perfil", perfil);
        values.put("stationName", stationName);
    }

    /**
     * Unboxes the stored value, or returns false while isDiesel is absent from the map, matching
     * the default sent by getArguments.
     */
    public boolean isDiesel() {
        return values.containsKey("isDiesel") ? (Boolean) values.get("isDiesel") : false;
    }

    public PerfilPagoM getPerfil() {
        return (PerfilPagoM) values.get("perfil");
    }

    public String getStationName() {
        return (String) values.get("stationName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ToBillingDataAction that = (ToBillingDataAction) object;
            if (this.values.containsKey("perfil")
                    != that.values.containsKey("perfil")) {
                return false;
            }
            if (getPerfil() != null ? !getPerfil().equals(that.getPerfil()) : that.getPerfil() != null) {
                return false;
            }
            if (this.values.containsKey("stationName")
                    != that.values.containsKey("stationName")) {
                return false;
            }
            if (getStationName() != null ? !getStationName().equals(that.getStationName()) : that.getStationName() != null) {
                return false;
            }
            if (this.values.containsKey("isDiesel")
                    != that.values.containsKey("isDiesel")) {
                return false;
            }
            // isDiesel reads as false when neither side holds the key.
            if (isDiesel() != that.isDiesel()) {
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // For a null profile, a null name and no isDiesel, the running value goes 1, 31, 961,
        // 29791, then 29791 * 31 + actionId = 923521 + actionId.
        __result = 31 * __result + (getPerfil() != null ? getPerfil().hashCode() : 0);
        __result = 31 * __result + (getStationName() != null ? getStationName().hashCode() : 0);
        __result = 31 * __result + (isDiesel() ? 1 : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public String toString() {
        return "ActionFichaEstacionFragmentToDatosFacturaFragment(actionId=" 
                + getActionId() + "){" +
                "perfil=" + getPerfil() + ", "
                + "stationName=" + getStationName() + ", "
                + "isDiesel=" + isDiesel()
                + "}";
    }

    @Override
    public int getActionId() {
        // The action id selects the navigation graph edge. It is also mixed into hashCode and
        // printed by toString.
        return R.id.action_fichaEstacionFragment_to_datosFacturaFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("perfil")) {
            PerfilPagoM perfil = (PerfilPagoM) values.get("perfil");
            // A null profile also takes the Parcelable branch, because casting null succeeds and
            // the Bundle stores null. A non-null profile of a type that is only Serializable goes
            // to putSerializable.
            if (Parcelable.class.isAssignableFrom(PerfilPagoM.class) || perfil == null) {
                __result.putParcelable("perfil",
                        Parcelable.class.cast(perfil));
            } else if (Serializable.class.isAssignableFrom(PerfilPagoM.class)) {
                __result.putSerializable("perfil", Serializable.class.cast(perfil));
            } else {
                // Reached only when the profile type is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(
                        PerfilPagoM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (values.containsKey("stationName")) {
            __result.putString("stationName", (String) values.get("stationName"));
        }
        if (values.containsKey("isDiesel")) {
            __result.putBoolean("isDiesel", (Boolean) values.get("isDiesel"));
        } else {
            // isDiesel is always written, as false when absent, so the receiving side finds the
            // key on every navigation.
            __result.putBoolean("isDiesel", false);
        }
        return __result;
    }
}
