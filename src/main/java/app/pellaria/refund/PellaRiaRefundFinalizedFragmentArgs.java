/*
 * Rebuilds the finalized screen's arguments from a Bundle and exposes the required invoice.
 * fromBundle is the only method here that fills the values map. It throws as soon as the invoice
 * key is missing, null or of an unsupported type, which is why getInvoice can be marked non-null.
 * equals, hashCode and toString use only that one entry.
 */
package app.pellaria.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

public final class PellaRiaRefundFinalizedFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static PellaRiaRefundFinalizedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PellaRiaRefundFinalizedFragmentArgs __result = new PellaRiaRefundFinalizedFragmentArgs();
        // The presence check goes through EventModelFactory.hasArgument with this class. When that
        // check fails, the missing-argument exception below is thrown and no default is used.
        if (EventModelFactory.hasArgument(bundle, "invoice", PellaRiaRefundFinalizedFragmentArgs.class)) {
            if (Parcelable.class.isAssignableFrom(Invoice.class) || Serializable.class.isAssignableFrom(Invoice.class)) {
                // bundle.get returns whatever object is stored, so the cast throws
                // ClassCastException if the key holds something other than an Invoice.
                Invoice invoice = (Invoice) bundle.get("invoice");
                // A key that exists but maps to null is an error of its own, reported separately
                // from a missing key.
                if (invoice == null) {
                    throw new IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("invoice", invoice);
            } else {
                // Reached only when Invoice implements neither Parcelable nor Serializable, so
                // every call on such a build fails the same way.
                throw new UnsupportedOperationException(Invoice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
        PellaRiaRefundFinalizedFragmentArgs that = (PellaRiaRefundFinalizedFragmentArgs) object;
        if (values.containsKey("invoice") != that.values.containsKey("invoice")) {
            return false;
        }
        if (getInvoice() != null ? !getInvoice().equals(that.getInvoice()) : that.getInvoice() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the invoice counts. For an invoice hash h the result is 31 + h, and it is 31 when
        // the invoice is null, which matches equals.
        result = 31 * result + (getInvoice() != null ? getInvoice().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PellaRiaRefundFinalizedFragmentArgs{"
                + "invoice=" + getInvoice()
                + "}";
    }
}
