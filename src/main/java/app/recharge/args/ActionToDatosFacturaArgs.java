/*
 * Builds the navigation arguments for the action from the point-detail screen to the destination
 * named by its action id. The constructor fills a key-to-value map, and every getter, equals,
 * hashCode and toString reads that map by key name. getArguments turns the map into the Bundle the
 * Navigation library delivers, choosing putParcelable or putSerializable for the profile from its
 * declared class. No method in this class ever writes isDiesel, so that key's absent-key defaults
 * are the only path these methods take.
 */
package app.recharge.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Only perfil and stationName are set; isDiesel is never put, so its getter returns false.
 */
public final class ActionToDatosFacturaArgs implements NavDirections {
    /**
     * Argument name to value. Whether a key is present matters to equals and getArguments, not
     * just its value. The raw HashMap is why each getter casts.
     */
    public final HashMap values;

    /**
     * Both keys are put even when a value is null, so containsKey is true for both. A null profile
     * still reaches the bundle as a null entry.
     */
    public ActionToDatosFacturaArgs(PerfilPagoM perfilPagoM, String str) {
        this.values = new HashMap();
        this.values.put("perfil", perfilPagoM);
        this.values.put("stationName", str);
    }

    public boolean isDiesel() {
        // The key is never stored by this class, so it defaults to false like the bundle.
        return Boolean.TRUE.equals(this.values.get("isDiesel"));
    }

    public PerfilPagoM getPerfil() {
        return (PerfilPagoM) this.values.get("perfil");
    }

    public String getStationName() {
        return (String) this.values.get("stationName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof, so the values are compared only between
        // instances of this class.
        if (obj != null && ActionToDatosFacturaArgs.class == obj.getClass()) {
            ActionToDatosFacturaArgs ActionToDatosFacturaArgs = (ActionToDatosFacturaArgs) obj;
            // Presence is checked before value, so a key mapped to null differs from a missing key
            // even though both getters return null.
            if (this.values.containsKey("perfil") != ActionToDatosFacturaArgs.values.containsKey("perfil")) {
                return false;
            }
            if (getPerfil() != null ? !getPerfil().equals(ActionToDatosFacturaArgs.getPerfil()) : ActionToDatosFacturaArgs.getPerfil() != null) {
                return false;
            }
            if (this.values.containsKey("stationName") != ActionToDatosFacturaArgs.values.containsKey("stationName")) {
                return false;
            }
            if (getStationName() != null ? !getStationName().equals(ActionToDatosFacturaArgs.getStationName()) : ActionToDatosFacturaArgs.getStationName() != null) {
                return false;
            }
            if (this.values.containsKey("isDiesel") != ActionToDatosFacturaArgs.values.containsKey("isDiesel")) {
                return false;
            }
            // Reached only when both lack isDiesel, and then both read as false.
            return isDiesel() == ActionToDatosFacturaArgs.isDiesel();
        }
        return false;
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.action_fichaPuntoFragment_to_datosFacturaFragment;
    }

    @Override // navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("perfil")) {
            PerfilPagoM perfilPagoM = (PerfilPagoM) this.values.get("perfil");
            // The check is on the declared class, not the instance. A null profile takes this
            // branch, and Parcelable.class.cast(null) yields null, which is stored as is.
            if (Parcelable.class.isAssignableFrom(PerfilPagoM.class) || perfilPagoM == null) {
                bundle.putParcelable("perfil", Parcelable.class.cast(perfilPagoM));
            } else if (Serializable.class.isAssignableFrom(PerfilPagoM.class)) {
                bundle.putSerializable("perfil", Serializable.class.cast(perfilPagoM));
            } else {
                // Reached only for a non-null profile whose class is neither Parcelable nor
                // Serializable, so building the bundle fails rather than dropping the value.
                throw new UnsupportedOperationException(PerfilPagoM.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("stationName")) {
            bundle.putString("stationName", (String) this.values.get("stationName"));
        }
        if (this.values.containsKey("isDiesel")) {
            bundle.putBoolean("isDiesel", ((Boolean) this.values.get("isDiesel")).booleanValue());
        } else {
            // The bundle always carries isDiesel, defaulting to false, like the getter.
            bundle.putBoolean("isDiesel", false);
        }
        return bundle;
    }

    /**
     * Example with a null profile and a null station name: (0+31)*31 = 961, then 961*31 = 29791,
     * then 29791*31 = 923521, and the action id is added last.
     */
    @Override
    public int hashCode() {
        // Calls isDiesel, which reads as false while the key is unset.
        return (((((((getPerfil() != null ? getPerfil().hashCode() : 0) + 31) * 31) + (getStationName() != null ? getStationName().hashCode() : 0)) * 31) + (isDiesel() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // Calls isDiesel too, which reads as false while the key is unset.
        return "ActionFichaPuntoFragmentToDatosFacturaFragment(actionId=" + getActionId() + "){perfil=" + getPerfil() + ", stationName=" + getStationName() + ", isDiesel=" + isDiesel() + "}";
    }
}
