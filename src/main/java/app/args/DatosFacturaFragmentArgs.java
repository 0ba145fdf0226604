/*
 * Holds the navigation arguments for one fragment in a single untyped map. fromBundle fills the
 * map from a Bundle, and the typed getters, equals, hashCode and toString all read back through
 * it. "perfil" and "stationName" are required: fromBundle throws IllegalArgumentException when
 * either is absent. "isDiesel" falls back to false. Since fromBundle stores all three keys,
 * getIsDiesel can unbox its value without meeting a missing entry on instances built that way.
 */
package app.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;
import androidx.navigation.NavArgs;
import app.engine.StringFormatter;

public final class DatosFacturaFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, with values stored as they are, so a present key may still map to
     * null, for example a bundle holding "stationName" with a null string.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks the arguments in a fixed order, so a bundle missing both required keys reports
     * "perfil" first.
     */
    @NonNull
    @SuppressWarnings("unchecked") public static DatosFacturaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DatosFacturaFragmentArgs result = new DatosFacturaFragmentArgs();
        if (EventModelFactory.hasArgument(bundle, "perfil", DatosFacturaFragmentArgs.class)) {
            // Fails only if PerfilPagoM is neither Parcelable nor Serializable, which turns an
            // unusable model type into an UnsupportedOperationException before the cast reads it.
            if (!Parcelable.class.isAssignableFrom(PerfilPagoM.class) && !Serializable.class.isAssignableFrom(PerfilPagoM.class)) {
                throw new UnsupportedOperationException(PerfilPagoM.class.getName() + " must implement Parcelable or Serializable or " + "must be an Enum.");
            }
            PerfilPagoM perfil = (PerfilPagoM) bundle.get("perfil");
            result.arguments.put("perfil", perfil);
        } else {
            throw new IllegalArgumentException("Required argument \"perfil\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("stationName")) {
            String stationName = bundle.getString("stationName");
            result.arguments.put("stationName", stationName);
        } else {
            throw new IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isDiesel")) {
            // Copies the flag through StringFormatter.putBoolean, using the same key name for the
            // bundle and the map.
            StringFormatter.putBoolean(bundle, "isDiesel", result.arguments, "isDiesel");
        } else {
            // Stores false for an absent flag, so getIsDiesel never unboxes null for a result of
            // fromBundle.
            result.arguments.put("isDiesel", false);
        }
        return result;
    }

    @SuppressWarnings("unchecked") @Nullable public final PerfilPagoM getPerfil() {
        return (PerfilPagoM) arguments.get("perfil");
    }

    @SuppressWarnings("unchecked") @Nullable public final String getStationName() {
        return (String) arguments.get("stationName");
    }

    @SuppressWarnings("unchecked") public final boolean getIsDiesel() {
        return (boolean) arguments.get("isDiesel");
    }

    /**
     * Two instances are equal only when each key is present in both or in neither and the values
     * match, with a null value matching only null.
     */
    @SuppressWarnings("unchecked") @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        DatosFacturaFragmentArgs that = (DatosFacturaFragmentArgs) object;
        if (arguments.containsKey("perfil") != that.arguments.containsKey("perfil")) return false;
        if (getPerfil() != null ? !getPerfil().equals(that.getPerfil())
                : that.getPerfil() != null) return false;
        if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
            return false;
        }
        if (getStationName() != null ? !getStationName().equals(that.getStationName())
                : that.getStationName() != null) return false;
        if (arguments.containsKey("isDiesel") != that.arguments.containsKey("isDiesel")) {
            return false;
        }
        return getIsDiesel() == that.getIsDiesel();
    }

    /**
     * Mixes the fields in the same order equals compares them, starting from 1 with factor 31; for
     * example, null perfil, null stationName and isDiesel true give ((1*31+0)*31+0)*31+1 = 29792.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getPerfil() != null ? getPerfil().hashCode() : 0);
        result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
        result = 31 * result + (getIsDiesel() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "DatosFacturaFragmentArgs{" + "perfil=" + getPerfil() + ", stationName=" + getStationName() + ", isDiesel=" + getIsDiesel() + "}";
    }
}
