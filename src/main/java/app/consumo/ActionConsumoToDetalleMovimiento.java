/*
 * Navigation directions to the movement-detail destination that carry one transactionID string.
 * The constructor stores the id in the values map, and getArguments copies it into the Bundle
 * handed to the destination. equals, hashCode and toString compare or print the same id together
 * with the fixed action id.
 */
package app.consumo;

import android.os.Bundle;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import com.welnevo.xmartplace.R;
import androidx.navigation.NavDirections;

public final class ActionConsumoToDetalleMovimiento implements NavDirections {
    public final HashMap values = new HashMap();

    public ActionConsumoToDetalleMovimiento(String transactionID) {
        // The key is stored even for a null id, so the containsKey checks in getArguments and
        // equals are true for every instance built here.
        this.values.put("transactionID", transactionID);
    }

    public final String getTransactionID() {
        return (String) this.values.get("transactionID");
    }

    @Override
    public final int getActionId() {
        return R.id.action_consumoFragment_to_detalleMovimientoFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("transactionID")) {
            bundle.putString("transactionID", (String) this.values.get("transactionID"));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActionConsumoToDetalleMovimiento actionConsumoToDetalleMovimiento = (ActionConsumoToDetalleMovimiento) o;
        if (this.values.containsKey("transactionID") != actionConsumoToDetalleMovimiento.values.containsKey("transactionID")) {
            return false;
        }
        // Null-safe comparison: two null ids count as equal, and a null id never equals a non-null
        // one.
        if (getTransactionID() != null) {
            if (!getTransactionID().equals(actionConsumoToDetalleMovimiento.getTransactionID())) {
                return false;
            }
        } else if (actionConsumoToDetalleMovimiento.getTransactionID() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null id contributes 0 here, which keeps the hash consistent with equals treating two
        // null ids as equal.
        return CoordinateFormatter.combine(31, getTransactionID() != null ? getTransactionID().hashCode() : 0, 31, R.id.action_consumoFragment_to_detalleMovimientoFragment);
    }

    @Override
    public final String toString() {
        return "ActionConsumoFragmentToDetalleMovimientoFragment(actionId=" + R.id.action_consumoFragment_to_detalleMovimientoFragment + "){transactionID=" + getTransactionID() + "}";
    }
}
