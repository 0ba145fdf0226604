/*
 * Holds the arguments received by the recharge-point destination. fromBundle copies three keys
 * from a Bundle and fills defaults for any that are absent: null for the detail model, an empty
 * charger id, and true for the boolean plugin flag. After fromBundle all three keys are present,
 * so equals, hashCode and toString read real values. The public no-argument constructor leaves the
 * map empty. hashCode, unlike the action classes, adds no action id.
 */
package app.recharge.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import util.EventModelFactory;
import app.engine.StringFormatter;

import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class RechargePointFragmentArgs implements NavArgs {
    public final HashMap values;

    public RechargePointFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static RechargePointFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RechargePointFragmentArgs RechargePointFragmentArgs = new RechargePointFragmentArgs();
        // Whether the detail argument exists is decided by EventModelFactory.hasArgument, which
        // receives the bundle, the key and this class.
        if (EventModelFactory.hasArgument(bundle, "chargePointDetail", RechargePointFragmentArgs.class)) {
            // The check is on the declared class. The value is then read with the untyped
            // bundle.get and cast.
            if (Parcelable.class.isAssignableFrom(ChargePointDetailModel.class) || Serializable.class.isAssignableFrom(ChargePointDetailModel.class)) {
                RechargePointFragmentArgs.values.put("chargePointDetail", (ChargePointDetailModel) bundle.get("chargePointDetail"));
            } else {
                throw new UnsupportedOperationException(ChargePointDetailModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // Stored as null, so the key is present and getChargePointDetail returns null.
            RechargePointFragmentArgs.values.put("chargePointDetail", null);
        }
        if (bundle.containsKey("chargerId")) {
            // A key that is present but whose value is null yields null here, not the empty-string
            // default.
            RechargePointFragmentArgs.values.put("chargerId", bundle.getString("chargerId"));
        } else {
            RechargePointFragmentArgs.values.put("chargerId", "");
        }
        if (bundle.containsKey("showIonityPlugin")) {
            // The flag is copied by StringFormatter.copyBoolean, which receives the same key for
            // the bundle and the map.
            StringFormatter.copyBoolean(bundle, "showIonityPlugin", RechargePointFragmentArgs.values, "showIonityPlugin");
        } else {
            // Defaults to true when the bundle lacks the flag.
            RechargePointFragmentArgs.values.put("showIonityPlugin", true);
        }
        return RechargePointFragmentArgs;
    }

    public ChargePointDetailModel getChargePointDetail() {
        return (ChargePointDetailModel) this.values.get("chargePointDetail");
    }

    public String getChargerId() {
        return (String) this.values.get("chargerId");
    }

    public boolean isShowIonityPlugin() {
        // Unboxes the stored Boolean, so the key must hold a non-null value, as it does after
        // fromBundle.
        return (Boolean) this.values.get("showIonityPlugin");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RechargePointFragmentArgs.class == obj.getClass()) {
            RechargePointFragmentArgs RechargePointFragmentArgs = (RechargePointFragmentArgs) obj;
            if (this.values.containsKey("chargePointDetail") != RechargePointFragmentArgs.values.containsKey("chargePointDetail")) {
                return false;
            }
            if (getChargePointDetail() != null ? !getChargePointDetail().equals(RechargePointFragmentArgs.getChargePointDetail()) : RechargePointFragmentArgs.getChargePointDetail() != null) {
                return false;
            }
            if (this.values.containsKey("chargerId") != RechargePointFragmentArgs.values.containsKey("chargerId")) {
                return false;
            }
            if (getChargerId() != null ? !getChargerId().equals(RechargePointFragmentArgs.getChargerId()) : RechargePointFragmentArgs.getChargerId() != null) {
                return false;
            }
            // The flag is compared last, presence first and then value.
            return this.values.containsKey("showIonityPlugin") == RechargePointFragmentArgs.values.containsKey("showIonityPlugin") && isShowIonityPlugin() == RechargePointFragmentArgs.isShowIonityPlugin();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example with a null detail, charger id "a" (hash 97) and the flag true: (0+31)*31 = 961,
        // plus 97 gives 1058, times 31 gives 32798, plus 1 gives 32799.
        return (((((getChargePointDetail() != null ? getChargePointDetail().hashCode() : 0) + 31) * 31) + (getChargerId() != null ? getChargerId().hashCode() : 0)) * 31) + (isShowIonityPlugin() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RechargePointFragmentArgs{chargePointDetail=" + getChargePointDetail() + ", chargerId=" + getChargerId() + ", showIonityPlugin=" + isShowIonityPlugin() + "}";
    }
}
