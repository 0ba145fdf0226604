/*
 * Carries the arguments for one navigation action as a map of named values and turns them into a
 * Bundle for the navigation library. The constructor fills operatorId and stationId, setters add
 * transactionId, chargeOperatorId and alliance, and getArguments copies the keys that are present
 * while writing fixed defaults for absent optional ones. equals, hashCode and toString read
 * through the getters, so they see the same stored values the Bundle is built from.
 */
package app.recharge.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * <p>Contiene los argumentos de la acción que va
 * de FichaPuntoFragment a PlugInFragment.
 * </p>
 */
public final class ActionFichaPuntoToPlugInFragment implements NavDirections {
    /**
     * Public and mutable, so any key can also be put from outside; whether a key is present, not
     * only its value, affects getArguments and equals.
     */
    public final HashMap arguments = new HashMap();

    /**
     * stationId is stored even when null, so its key is present after construction and
     * getArguments writes it.
     */
    public ActionFichaPuntoToPlugInFragment(@NonNull String operatorId, String stationId) {
        arguments.put("operatorId", operatorId);
        arguments.put("stationId", stationId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Every key except operatorId and stationId gets a value on both branches, so the receiver
        // always finds transactionId, chargeDetailModel, chargerId, chargeOperatorId and alliance,
        // with null or false as defaults.
        Bundle __result = new Bundle();
        if (arguments.containsKey("operatorId")) {
            String operatorId = (String) arguments.get("operatorId");
            __result.putString("operatorId", operatorId);
        }
        if (arguments.containsKey("transactionId")) {
            String transactionId = (String) arguments.get("transactionId");
            __result.putString("transactionId", transactionId);
        } else {
            __result.putString("transactionId", null);
        }
        if (arguments.containsKey("chargeDetailModel")) {
            ChargePointDetailModel chargeDetailModel = (ChargePointDetailModel) arguments.get("chargeDetailModel");
            // A null value or a Parcelable model type goes through putParcelable, otherwise a
            // Serializable type through putSerializable, and a type that is neither throws.
            if (Parcelable.class.isAssignableFrom(ChargePointDetailModel.class) || chargeDetailModel == null) {
                __result.putParcelable("chargeDetailModel", Parcelable.class.cast(chargeDetailModel));
            } else if (Serializable.class.isAssignableFrom(ChargePointDetailModel.class)) {
                __result.putSerializable("chargeDetailModel", Serializable.class.cast(chargeDetailModel));
            } else {
                throw new UnsupportedOperationException(ChargePointDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Writing null still creates the key, so a later lookup returns null.
            __result.putSerializable("chargeDetailModel", null);
        }
        if (arguments.containsKey("chargerId")) {
            String chargerId = (String) arguments.get("chargerId");
            __result.putString("chargerId", chargerId);
        } else {
            __result.putString("chargerId", null);
        }
        if (arguments.containsKey("chargeOperatorId")) {
            String chargeOperatorId = (String) arguments.get("chargeOperatorId");
            __result.putString("chargeOperatorId", chargeOperatorId);
        } else {
            __result.putString("chargeOperatorId", null);
        }
        if (arguments.containsKey("stationId")) {
            String stationId = (String) arguments.get("stationId");
            __result.putString("stationId", stationId);
        }
        if (arguments.containsKey("alliance")) {
            // The stored value is a Boolean boxed by setAlliance and is unboxed by this cast.
            boolean alliance = (boolean) arguments.get("alliance");
            __result.putBoolean("alliance", alliance);
        } else {
            __result.putBoolean("alliance", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_fichaPuntoFragment_to_plugInFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOperatorId() {
        return (String) arguments.get("operatorId");
    }

    /**
     * Returns null until setTransactionId is called, as no default is kept in the map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    /**
     * No method here stores this key; it holds a value only after a direct put on the public map,
     * otherwise null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ChargePointDetailModel getChargeDetailModel() {
        return (ChargePointDetailModel) arguments.get("chargeDetailModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChargerId() {
        return (String) arguments.get("chargerId");
    }

    @SuppressWarnings("unchecked")
    public String getChargeOperatorId() {
        return (String) arguments.get("chargeOperatorId");
    }

    /**
     * Storing null still adds the key, which changes equals but not the Bundle, since an absent
     * key is written as null too.
     */
    public void setChargeOperatorId(String chargeOperatorId) {
        arguments.put("chargeOperatorId", chargeOperatorId);
    }

    public void setTransactionId(String transactionId) {
        arguments.put("transactionId", transactionId);
    }

    public void setAlliance(boolean alliance) {
        arguments.put("alliance", alliance);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationId() {
        return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAlliance() {
        // An absent key reads as false, matching the default getArguments writes.
        return arguments.containsKey("alliance") && (boolean) arguments.get("alliance");
    }

    /**
     * Equal only when, for each argument, both sides have or both lack the key and the values
     * match, and the action ids match; one built with setTransactionId(null) differs from one
     * never given a transactionId, though both getters return null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionFichaPuntoToPlugInFragment that = (ActionFichaPuntoToPlugInFragment) object;
        if (arguments.containsKey("operatorId") != that.arguments.containsKey("operatorId")) {
            return false;
        }
        if (getOperatorId() != null ? !getOperatorId().equals(that.getOperatorId()) : that.getOperatorId() != null) {
            return false;
        }
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (arguments.containsKey("chargeDetailModel") != that.arguments.containsKey("chargeDetailModel")) {
            return false;
        }
        if (getChargeDetailModel() != null ? !getChargeDetailModel().equals(that.getChargeDetailModel()) : that.getChargeDetailModel() != null) {
            return false;
        }
        if (arguments.containsKey("chargerId") != that.arguments.containsKey("chargerId")) {
            return false;
        }
        if (getChargerId() != null ? !getChargerId().equals(that.getChargerId()) : that.getChargerId() != null) {
            return false;
        }
        if (arguments.containsKey("chargeOperatorId") != that.arguments.containsKey("chargeOperatorId")) {
            return false;
        }
        if (getChargeOperatorId() != null ? !getChargeOperatorId().equals(that.getChargeOperatorId()) : that.getChargeOperatorId() != null) {
            return false;
        }
        if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
            return false;
        }
        if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
            return false;
        }
        if (arguments.containsKey("alliance") != that.arguments.containsKey("alliance")) {
            return false;
        }
        if (getAlliance() != that.getAlliance()) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    /**
     * Chains the getter values with the 31 multiplier in the order equals checks them, null
     * counting as 0 and alliance as 1 or 0; key presence is not hashed, so objects equals tells
     * apart by presence alone share a hash. Arithmetic wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getOperatorId() != null ? getOperatorId().hashCode() : 0);
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getChargeDetailModel() != null ? getChargeDetailModel().hashCode() : 0);
        result = 31 * result + (getChargerId() != null ? getChargerId().hashCode() : 0);
        result = 31 * result + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0);
        result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
        result = 31 * result + (getAlliance() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Unset arguments print as null and alliance as false; the leading label is fixed text,
        // not taken from the class.
        return "ActionFichaPuntoFragmentToPlugInFragment(actionId=" + getActionId() + "){"
                + "operatorId=" + getOperatorId()
                + ", transactionId=" + getTransactionId()
                + ", chargeDetailModel=" + getChargeDetailModel()
                + ", chargerId=" + getChargerId()
                + ", chargeOperatorId=" + getChargeOperatorId()
                + ", stationId=" + getStationId()
                + ", alliance=" + getAlliance()
                + "}";
    }
}
