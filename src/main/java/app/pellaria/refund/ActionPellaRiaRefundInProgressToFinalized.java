/*
 * Describes one navigation step from the refund-in-progress screen to the refund-finalized screen,
 * and carries a required Invoice with it. The constructor stores the invoice in the values map.
 * getArguments turns that map into a Bundle, and getActionId names the action to follow. equals,
 * hashCode and toString all read the same map.
 */
package app.pellaria.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionPellaRiaRefundInProgressToFinalized implements NavDirections {
    /**
     * Raw map keyed by argument name. "invoice" is the only key written here, and it is present
     * from construction on.
     */
    public final HashMap values = new HashMap();

    public ActionPellaRiaRefundInProgressToFinalized(Invoice invoice) {
        // Rejecting null here means getInvoice returns non-null for any instance built through
        // this constructor, although the public map can still be changed from outside.
        if (invoice == null) {
            throw new IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.");
        }
        this.values.put("invoice", invoice);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("invoice")) {
            Invoice invoice = (Invoice) this.values.get("invoice");
            // The tests look at the declared Invoice class, so every call takes the same branch.
            // The null test only routes a null value to putParcelable.
            if (Parcelable.class.isAssignableFrom(Invoice.class) || invoice == null) {
                __result.putParcelable("invoice", Parcelable.class.cast(invoice));
            } else if (Serializable.class.isAssignableFrom(Invoice.class)) {
                __result.putSerializable("invoice", Serializable.class.cast(invoice));
            } else {
                // Reached only if Invoice implements neither interface, so this fails when the
                // Bundle is built, not at construction.
                throw new UnsupportedOperationException(Invoice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.actionPellaRiaRefundInProgressToPellaRiaRefundFinalized;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Invoice getInvoice() {
        return (Invoice) values.get("invoice");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPellaRiaRefundInProgressToFinalized that = (ActionPellaRiaRefundInProgressToFinalized) object;
        if (values.containsKey("invoice") != that.values.containsKey("invoice")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, and otherwise Invoice.equals decides.
        if (getInvoice() != null ? !getInvoice().equals(that.getInvoice()) : that.getInvoice() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getInvoice() != null ? getInvoice().hashCode() : 0);
        // The action id is a constant shared by every instance, so mixing it in keeps equal
        // objects on equal hashes. With a null invoice the result is 31 * 31 + actionId = 961 +
        // actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPellaRiaRefundInProgressToPellaRiaRefundFinalized(actionId=" + getActionId() + "){"
                + "invoice=" + getInvoice()
                + "}";
    }
}
